package app.json

import org.json.JSONObject

/** A new, empty request body. */
fun createJsonObject(): JSONObject = JSONObject()
