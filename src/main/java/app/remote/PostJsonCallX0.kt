package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * The caller shapes the body; this helper adds no fields or defaults of its own.
 */
suspend fun postJsonCallX0(api: BlackListApi, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.listApi.getRecommend(anchor)
    }
