/*
 * Converts the JSON body with toJsonNode and suspends on payApi.checkPayment, returning its
 * result.
 */
package app.remote

import org.json.JSONObject

class DataServiceJsonPostEnqueue(private val client: ApiHolderB, private val body: JSONObject) {
  suspend operator fun invoke(): Any? {
    return client.payApi.checkPayment(body.toJsonNode())
  }
}
