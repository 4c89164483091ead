package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Converts the JSONObject to text, then parses it as UTF-8 JSON for getFollowList.
 */
suspend fun postJsonCallY0(api: BlackListApi, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.listApi.getFollowList(anchor)
    }
