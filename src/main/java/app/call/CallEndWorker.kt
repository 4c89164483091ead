/*
 * Starts an outgoing call by posting `remote_id` and `page_location` to the start API. A failed
 * response becomes a UI event plus, for non-match calls, a call record. A successful response
 * reports whether the call is free and schedules a timeout job on the main dispatcher, which is
 * added to `jobs`. It then sends one RTM invitation per returned user id, and every success and
 * failure handler receives the same `countFlow`. Finally `run` collects that flow with a mode-0
 * `CallCountCollector`, which turns the count into the final success or failure event.
 */
package app.call

import app.call.event.EndResult
import app.call.event.FakeVideoData
import app.call.event.FreeCallResult
import app.call.event.MatchWaitTimeArrive
import app.call.event.OperateInvitedFailure
import app.call.event.OperateInvitedSuccess
import app.call.event.StartResult
import app.call.util.ApiCallWrapper
import navigation.ActivityTracker
import app.rtm.RtmResultCallback
import app.scheduler.ToastHelper
import com.parax.chat.maker.lite.R
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.InvitedCall
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RtmCallManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import app.remote.ImageLoader
import app.remote.toJsonNode
import kotlinx.coroutines.Dispatchers

/**
 * Requests a call to [remoteId], reports a failed request as UI events and call records, and
 * otherwise sends RTM invitations to the returned users and collects their count.
 */
class CallEndWorker(
    private val remoteId: Long,
    private val pageLocation: String,
    private val startTime: Long,
) {
    /**
     * When invitations are sent, this call stays suspended in the final `countFlow.collect`,
     * because a StateFlow collection never completes normally. It ends only when the calling
     * coroutine is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        val repository = apiHolder
        val post = ImageLoader.newJsonObject()
        post.put("remote_id", remoteId)
        post.put("page_location", pageLocation)
        // The wrapper's result is cast to the expected response type, so any other result type
        // throws a ClassCastException here.
        val endResp: ApiResponse<InvitedCall> = ApiCallWrapper.call {
            repository.callApi.start(post.toJsonNode())
        } as ApiResponse<InvitedCall>
        if (!endResp.isSuccess) {
            val errCode = endResp.code
            // Each known error code maps to its own UI event and call-record string. Every failure
            // branch returns, so a failed request never sends invitations or starts the timeout
            // job.
            if (errCode == "6015") {
                sendUiEvent(EndResult.INSTANCE)
                if (!isMatchCall) {
                    sendCallRecord(startTime, remoteId, R.string.str_call_buys)
                }
                return
            } else if (errCode == "80002") {
                sendUiEvent(StartResult.INSTANCE)
                if (!isMatchCall) {
                    sendCallRecord(startTime, remoteId, R.string.str_call_offline)
                }
                return
            } else if (errCode == "80004") {
                // Of the failure branches, only this code also shows the server message as a
                // toast.
                sendUiEvent(
                    OperateInvitedFailure(
                        endResp.code,
                        endResp.msg,
                    )
                )
                ToastHelper.showMessage(
                    ActivityTracker.application,
                    endResp.msg,
                )
                if (!isMatchCall) {
                    sendCallRecord(startTime, remoteId, R.string.str_call_failure)
                }
                return
            } else {
                sendUiEvent(
                    OperateInvitedFailure(
                        endResp.code,
                        endResp.msg,
                    )
                )
                if (!isMatchCall) {
                    sendCallRecord(startTime, remoteId, R.string.str_call_failure)
                }
                return
            }
        }
        val invitedCall: InvitedCall =
            endResp.data!!
        val callUserIds = invitedCall.callUserIds
        // The presence of `fakeVideoInfo` alone selects the fake-video path used by the timeout
        // job and by the early return below.
        val isLockVideo = invitedCall.fakeVideoInfo != null
        val freeCall: Boolean = invitedCall.isFreeCall
        sendUiEvent(FreeCallResult(freeCall))
        // The job is launched before any invitation goes out. Match calls wait `limitTime` seconds
        // and other calls wait 3, so a `limitTime` of 30 gives a 30-second wait.
        jobs.add(
            scope.launch(Dispatchers.Main) {
                val delaySec = if (isMatchCall) invitedCall.limitTime else 3L
                delay(delaySec.toDuration(DurationUnit.SECONDS))
                // If `callState` is no longer 1 when the delay ends, the job does nothing, so a
                // call that progressed or ended in the meantime is left alone.
                if (callState != 1) return@launch
                // The fake-video case reports success with the fake video's `belongRemoteId`. It
                // then cancels every pending RTM invitation, ignoring the cancel results.
                if (isLockVideo) {
                    sendUiEvent(
                        OperateInvitedSuccess(
                            invitedCall.fakeVideoInfo!!.belongRemoteId,
                            invitedCall.channel,
                            invitedCall.token,
                        )
                    )
                    sendUiEvent(FakeVideoData(invitedCall.fakeVideoInfo!!))
                    for ((_, item) in pendingCalls) {
                        val cm: RtmCallManager? = callManager
                        cm?.cancelLocalInvitation(
                            item,
                            RtmResultCallback({ }, { })
                        )
                    }
                } else if (isMatchCall) {
                    for ((_, item) in pendingCalls) {
                        val cm: RtmCallManager? = callManager
                        cm?.cancelLocalInvitation(
                            item,
                            RtmResultCallback({ }, { })
                        )
                    }
                    ToastHelper.showResource(
                        R.string.str_no_match_found_for_user,
                        ActivityTracker.application
                    )
                    sendUiEvent(MatchWaitTimeArrive(invitedCall.channel))
                }
            }
        )
        // With no user ids the method returns after scheduling the timer, and it sends a failure
        // event only when neither the fake-video nor the match case applies.
        if (callUserIds.isNullOrEmpty()) {
            if (!isLockVideo && !isMatchCall) {
                sendUiEvent(OperateInvitedFailure("-999", "没有任何可以执行的逻辑"))
            }
            return
        }
        // A non-match fake-video call relies entirely on the timeout job, while a match call with
        // fake video still sends invitations.
        if (!isMatchCall && isLockVideo) return
        // Starts at 0, and the collector below compares its value against the number of user ids.
        val countFlow = MutableStateFlow(0)
        // Analytics and the call event log are recorded for each user before the invitation is
        // created, even when no call manager is available.
        for (userIdLong in callUserIds) {
            val userId = userIdLong.toLong()
            val map = java.util.LinkedHashMap<String, Any?>()
            map.put("anchor_id", userId)
            map.put("call_channel_id", invitedCall.channel)
            map.put("source", pageLocation)
            AnalyticsTracker.trackWithMap("start_call", map)
            logCallEvent(
                "start_call",
                startTime,
                userId.toString(),
                invitedCall.channel,
                pageLocation,
                invitedCall.fakeVideoInfo,
                null,
            )
            val cm: RtmCallManager? = callManager
            // With no call manager the invitation is null and the null check below skips sending,
            // so that user gets no invitation.
            val localInvitation: LocalInvitation? = cm?.createLocalInvitation(userId.toString())
            localInvitation?.channelId = invitedCall.channel
            localInvitation?.content = invitedCall.channel
            val manager: RtmCallManager? = callManager
            if (manager != null) {
                manager.sendLocalInvitation(
                    localInvitation,
                    RtmResultCallback(
                        InvitedCallSuccessHandler(
                            startTime,
                            pageLocation,
                            invitedCall,
                            userId,
                            localInvitation,
                            countFlow,
                        ),
                        InvitedCallFailureHandler(
                            startTime,
                            pageLocation,
                            invitedCall,
                            userId,
                            countFlow,
                        ) as (Any?) -> Unit,
                    ),
                )
            }
        }
        // The collector receives the user id list and the call response, which it uses for the
        // success event's first id, channel and token.
        countFlow.collect(
            CallCountCollector(
                0,
                callUserIds,
                invitedCall,
            )
        )
    }
}
