package app.home

import app.call.util.ApiCallWrapper
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.profile.CountDownData
import app.remote.emptyPostSecondary
import app.response.CountDownTime

class CountDownLoader(private val host: MainViewModel) {
    suspend fun load() {
        val holder = host.sessionTracker
        // The response is only cast, so a non-ApiResponse result throws ClassCastException.
        val response = ApiCallWrapper.call { holder.emptyPostSecondary() as ApiResponse<*> }
        // A failed answer (no network, a refused token) has no data: CountDownTime takes null as
        // no offer, and the main screen hides the countdown.
        val countDown = CountDownTime(response.data as CountDownData?)
        host.processState(countDown)
    }
}
