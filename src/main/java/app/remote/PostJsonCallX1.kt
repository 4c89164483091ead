package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * The result comes back as Any?, so callers must cast or check it.
 */
suspend fun postJsonCallX1(api: ApiHolderD, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.profileApi.deleteAlbum(anchor)
    }
