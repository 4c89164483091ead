/*
 * Converts the given JSON body with toJsonNode and posts it to callApi.matchTips.
 */
package app.remote

import org.json.JSONObject

suspend fun JsonPostCContinuation(this_: ApiHolderB, body: JSONObject): Any = this_.callApi.matchTips(body.toJsonNode())
