/*
 * Converts the JSON body with toJsonNode and suspends on payApi.preOrder, returning its result.
 */
package app.remote

import org.json.JSONObject

class DataServiceJsonPostSuspend(private val client: ApiHolderB, private val body: JSONObject) {
  suspend operator fun invoke(): Any? {
    return client.payApi.preOrder(body.toJsonNode())
  }
}
