/*
 * Loads a call's detail and then the other participant's profile, posting each result to
 * CallResultViewModel. The profile request is only made when the detail came back, because it
 * needs the caller and callee ids.
 */
package app.call.action

import app.call.event.CallDetailResult
import app.call.event.UserInfoResult
import com.torletor.logic.http.response.call.CallDetail

internal class LoadCallPeersCoroutine(
    private val viewModel: CallResultViewModel,
    private val projectId: String,
    private val myUserId: Long
) {
    suspend fun run() {
        var callDetail: CallDetail? = null

        val response = viewModel.callApi.getCallDetail(projectId)
        response.let {
            val detail = it.data ?: return@let
            viewModel.processState(CallDetailResult(detail))
            callDetail = detail
        }

        // The peer is whichever side of the call is not the current user
        val peerId = callDetail?.run {
            // Example: myUserId 7, caller 7, callee 9 gives 9. If myUserId matches neither side,
            // callee is used.
            if (myUserId == callee) caller else callee
        } ?: return

        val userResponse = viewModel.userApi.getUserDetail(peerId)
        userResponse.let {
            val detail = it.data ?: return@let
            viewModel.processState(UserInfoResult(detail))
        }
    }
}
