package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Same conversion as the other helpers, with UTF-8 JSON given explicitly as the media type.
 */
suspend fun postJsonCallW(api: ApiHolderB, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.callApi.getDetail(anchor)
    }
