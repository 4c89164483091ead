package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * The media type string is parsed on every call rather than held in a constant.
 */
suspend fun postJsonCallY(api: ApiHolderB, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.callApi.sendJson(anchor)
    }
