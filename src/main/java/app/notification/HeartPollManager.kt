package app.notification

import app.call.util.ApiCallWrapper
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.config.HeartResponse
import org.json.JSONObject
import repo.ConfigRepository
import repo.updateConfig

/** The heartbeat call of [HeartPollJob]: config/heart with the anchor being watched, if any. */
object HeartPollManager {
    val api = this

    @Suppress("UNCHECKED_CAST")
    suspend fun heartPollService(targetId: Long?): ApiResponse<HeartResponse> {
        val body = JSONObject()
        if (targetId != null) body.put("target_id", targetId)
        // A new repository each call, so the service follows the current base URL. A failed call
        // (no network) comes back as a failed response, which the poll passes over.
        return ApiCallWrapper.safeCall { ConfigRepository().updateConfig(body) as ApiResponse<HeartResponse> }
    }
}
