package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Any failure from parsing or from the call passes straight up to the caller.
 */
suspend fun postJsonCallZ(api: ApiHolderB, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.callApi.postBody(anchor)
    }
