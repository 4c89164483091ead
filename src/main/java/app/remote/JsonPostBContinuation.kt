/*
 * Converts the given JSON body with toJsonNode and posts it to adApi.reportRevenue.
 */
package app.remote

import org.json.JSONObject

suspend fun JsonPostBContinuation(this_: ApiHolderB, body: JSONObject): Any = this_.adApi.reportRevenue(body.toJsonNode())
