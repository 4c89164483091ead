package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Any JSONObject content is forwarded unchanged to bindInviteCode without a local check.
 */
suspend fun postJsonCallW1(api: ApiHolderD, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.profileApi.bindInviteCode(anchor)
    }
