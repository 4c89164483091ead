package app.remote

import org.json.JSONObject
import wl.MediaTypes
import wm.JsonParser

/**
 * The body text is taken from body.toString() when this call is made.
 */
suspend fun postJsonCallX(api: ApiHolderB, body: JSONObject): Any? {
        val anchor = JsonParser.parseNode(body.toString(), MediaTypes.parse("application/json;charset=utf-8"))
        return api.callApi.submitForm(anchor)
    }
