/*
 * Reads lazyApi's value as UserApi, throwing ClassCastException otherwise, then posts to
 * getIntimacyInfo.
 */
package app.remote

import app.api.UserApi
import org.json.JSONObject

suspend fun JsonPostValueAltContinuation(this_: ApiHolderB, body: JSONObject): Any = ((this_.lazyApi as Lazy<*>).value as UserApi).getIntimacyInfo(body.toJsonNode())
