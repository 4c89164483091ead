/*
 * Turns a decode result into a ResultAction that carries the decoded data unchanged, together with
 * the request context.
 */
package app.crop

import app.dispatch2.ResultAction
import app.dispatch2.ResultFactory
import app.dispatch2.ResultProcessor
import app.image.ImageLoader
import decoding.DecodeResult
import app.request.RequestContext

class ResultTransformer : ResultFactory {

    override fun create(result: DecodeResult, options: RequestContext, imageLoader: ImageLoader): ResultProcessor {
        return ResultAction(
            result = result.data,
            options = options,
        )
    }
}
