package app.call.action

import app.call.util.ApiCallWrapper
import app.remote.ApiHolderB
import app.remote.ImageLoader
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.CallRecordResponse

/**
 * Posts call/records for one page (20 records a page, as CallRecordRepository counts them) of the
 * user's call history. Wrapped so a failed request (offline, a server error) comes back as a failed
 * ApiResponse, the net-error state CallRecordRepository shows, instead of crashing its caller.
 */
suspend fun ApiHolderB.fetchCallRecords(page: Int): ApiResponse<CallRecordResponse> {
    val body = ImageLoader.newJsonObject().apply {
        put("page", page)
        put("page_size", 20)
    }
    return ApiCallWrapper.safeCall { callApi.records(body.toJsonNode()) }
}
