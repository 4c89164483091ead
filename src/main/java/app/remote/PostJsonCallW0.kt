package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * The body goes out as UTF-8 JSON; the result is returned untyped.
 */
suspend fun postJsonCallW0(api: BlackListApi, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.listApi.getFilter(anchor)
    }
