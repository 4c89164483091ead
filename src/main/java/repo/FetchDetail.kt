/*
 * Passes ImageLoader.newJsonObject(), converted by toJsonNode, to actionApi.getNewProduct20300; it
 * takes no caller input.
 */
package repo

import app.remote.ImageLoader
import app.remote.toJsonNode

public suspend fun GiftRepository.fetchDetail(): Any? {
    return actionApi.getNewProduct20300(ImageLoader.newJsonObject().toJsonNode())
}
