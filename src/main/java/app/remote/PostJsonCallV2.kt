package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Serializes the JSONObject to text first, so the request body is built from that text.
 */
suspend fun postJsonCallV2(api: ApiHolderB, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.callApi.postJson(anchor)
    }
