/*
 * Converts the JSON body with toJsonNode and suspends on accountApi.value.login, returning its
 * result.
 */
package app.remote

import org.json.JSONObject

class ConfigJsonPostEnqueue(private val holder: ApiHolderA, private val body: JSONObject) {
  suspend operator fun invoke(): Any? {
    return holder.accountApi.value.login(body.toJsonNode())
  }
}
