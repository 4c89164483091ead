package app.remote

import org.json.JSONObject

/** Saves one info-completion answer (ProfileApi profile/info/save). */
suspend fun SubmitJsonToSession(this_: ApiHolderD, body: JSONObject): Any = this_.profileApi.saveProfileInfo(body.toJsonNode())
