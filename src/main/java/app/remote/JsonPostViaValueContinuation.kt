/*
 * Reads lazyApi's value as MessageApi, throwing ClassCastException otherwise, then posts to
 * unLockPrivateVideo.
 */
package app.remote

import app.api.MessageApi
import org.json.JSONObject

suspend fun JsonPostViaValueContinuation(this_: ApiHolderB, body: JSONObject): Any = ((this_.lazyApi as Lazy<*>).value as MessageApi).unLockPrivateVideo(body.toJsonNode())
