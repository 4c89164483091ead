/*
 * Converts the given JSON body with toJsonNode and posts it to callApi.start.
 */
package app.remote

import org.json.JSONObject

suspend fun JsonPostContinuation(this_: ApiHolderB, body: JSONObject): Any = this_.callApi.start(body.toJsonNode())
