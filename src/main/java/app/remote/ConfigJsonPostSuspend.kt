/*
 * Converts the JSON body with toJsonNode and suspends on accountApi.value.register, returning its
 * result.
 */
package app.remote

import org.json.JSONObject

class ConfigJsonPostSuspend(private val holder: ApiHolderA, private val body: JSONObject) {
  suspend operator fun invoke(): Any? {
    return holder.accountApi.value.register(body.toJsonNode())
  }
}
