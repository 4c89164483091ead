package util

import org.json.JSONObject

/** Request bodies of the profile-edit calls. */
object JsonParams {
    fun create(): JSONObject = JSONObject()
}
