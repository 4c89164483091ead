package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * Uses the shared UploadService client instead of an api holder argument.
 */
suspend fun postJsonCallY2(body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return UploadService.client.getUploadConfig(anchor)
    }
