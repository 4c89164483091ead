/*
 * Converts the given JSON body with toJsonNode and posts it to callApi.accept.
 */
package app.remote

import org.json.JSONObject

suspend fun JsonPostAltContinuation(this_: ApiHolderB, body: JSONObject): Any = this_.callApi.accept(body.toJsonNode())
