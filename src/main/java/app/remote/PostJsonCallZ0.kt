package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Mirrors the other listApi helpers; only the endpoint called here differs.
 */
suspend fun postJsonCallZ0(api: BlackListApi, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.listApi.getMyLike(anchor)
    }
