package app.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import android.os.Vibrator
import navigation.ActivityTracker

/**
 * Builds the JSON parameters of a request; callers fill in their own fields.
 */
object ImageLoader {
    fun newJsonObject(): JSONObject = JSONObject()

    /** The device vibrator, which the call flow cancels when the ringing stops. */
    val vibrator: Vibrator
        get() = ActivityTracker.application.getSystemService(Vibrator::class.java)!!
}

/**
 * The JSON object as a UTF-8 JSON request body.
 */
fun JSONObject.toJsonNode(): RequestBody =
    toString().toRequestBody("application/json;charset=utf-8".toMediaType())
