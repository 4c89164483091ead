/*
 * Converts the JSON body with toJsonNode and suspends on listApi.getBlackList, returning its
 * result.
 */
package app.remote

import org.json.JSONObject

class GatewayJsonPostSuspend(private val gateway: BlackListApi, private val body: JSONObject) {
  suspend operator fun invoke(): Any? {
    return gateway.listApi.getBlackList(body.toJsonNode())
  }
}
