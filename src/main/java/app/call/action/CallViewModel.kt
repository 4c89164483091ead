/*
 * Drives a live call screen. UI intents enter through handleEvent, RTC and chat-room callbacks
 * arrive through the listener overrides, and results go to the screen through processState on the
 * StateViewModel base. Most work is launched in viewModelScope, so it is cancelled with the view
 * model. The listeners registered in init are removed in release, which onCleared calls; release
 * also shuts down the timer executor. Call duration runs on two clocks: a one-thread executor
 * counting elapsedSeconds, and a coroutine that calls updateReadState each second and, for real
 * calls, joinChannelAsync every second tick.
 */
package app.call.action

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.call2.UiIntent
import app.call.event.HeartFinish
import app.call.event.HeartPayInfo
import app.call.event.JoinChannelFailure
import app.call.list.StateViewModel
import app.call.list.UiState
import app.call2.FinishCall
import app.call2.FinishFakeVideo
import app.call2.GetAnchorInfoRequest
import app.call2.JoinChannel
import app.call2.JoinChatRoom
import app.call2.LeaveChannel
import app.call2.LikeRequest
import app.call2.ReqMatchCallTip
import app.call2.SendGift
import app.call2.SendTextMessage
import app.call2.StartCall
import app.call2.StartFakeVideo
import app.call2.UnLikeRequest
import app.call2.UnitState
import app.call2.UnlockDeviceFunction
import app.im.core.RtmConfig
import messaging.ReceiveMessageObserver
import app.remote.ApiHolderB as ApiRepository
import app.remote.ApiHolderB as CallStateRepository
import app.rtc.RtcEventListener
import app.rtc.RtcManager
import com.torletor.im.bean.Msg
import com.torletor.im.service.ChatRoomService
import com.torletor.im.service.MsgServiceObserver
import com.torletor.message.custom.msg.TextMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CallViewModel : StateViewModel(), ReceiveMessageObserver, RtcEventListener {

    /**
     * Separate holder instances, each used by its own code. JoinChannelCoroutine,
     * LeaveChannelCoroutine and checkChannelPayment use channelApi, CallEndCoroutine uses
     * callStateApi, and UpdateDeviceFunctionCoroutine uses deviceApi.
     */
    val callApi = ApiRepository(6)
    val channelApi = ApiRepository(1)
    val rtcApi = ApiRepository(3)
    val callStateApi = CallStateRepository()
    val userApi = ApiRepository(2)
    val deviceApi = ApiRepository(4)

    /**
     * Has a core pool of one thread, so the counter ticks run one after another; it is shut down
     * for good in release.
     */
    val timerExecutor = ScheduledThreadPoolExecutor(1)
    /**
     * Set by JoinChatRoom and read by release, so release leaves the room that was last joined.
     */
    var chatRoomId = ""


    /**
     * Handle of the running counter task; startTimer cancels it before scheduling a new one.
     */
    var timerFuture: ScheduledFuture<*>? = null
    /**
     * The coroutine started by onJoinChannelSuccess, cancelled by onUserJoined; if the user joins
     * before the success callback, it is still null and nothing is cancelled.
     */
    var job: Job? = null
    /**
     * Incremented on the timer thread and reset under a lock on this view model; volatile so
     * other threads read the current value.
     */
    @Volatile
    var elapsedSeconds = 0

    init {
        // The RtcManager singleton and the message service keep a reference to this view model
        // until release removes both registrations.
        RtcManager.instance.addListener(this)
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, true)
    }

    override fun onMessageReceived(message: Msg) {
        // The callback may come on any thread; launching moves the handling into viewModelScope,
        // which runs on the main dispatcher.
        viewModelScope.launch {
            routeMessage(message)
        }
    }

    /** The RTC channel is joined: the other side has 20 s to join too. */
    override fun onJoinChannelSuccess(channel: String, uid: Int) {
        job = viewModelScope.launch { timeoutNotice(channel) }
    }

    /** The other side joined the channel: the call starts. */
    override fun onUserJoined(uid: Int) {
        job?.cancel()
        viewModelScope.launch { statusNotice(joinedChannel, uid) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // Uses joinedChannel, so the message goes to whichever channel the last JoinChannel set,
        // even if that join failed.
        viewModelScope.launch { sendText(joinedChannel) }
    }

    /** The channel this view model joined over RTC. */
    var joinedChannel = ""

    fun handleEvent(intent: UiIntent) {
        when (intent) {
            is JoinChannel -> {
                // Stored before the join so that RTC callbacks fired during or right after it read
                // the new channel.
                joinedChannel = intent.channel
                val resultCode = RtcManager.instance.joinChannel(
                    intent.token,
                    intent.channel,
                    intent.uid.toInt()
                )
                // A negative code means the RTC join failed
                if (resultCode < 0) {
                    // sendEvent suspends, so the failure is posted from a coroutine; for example,
                    // code -3 becomes JoinChannelFailure(channel, "-3").
                    viewModelScope.launch {
                        sendEvent(JoinChannelFailure(intent.channel, resultCode.toString()))
                    }
                }
            }
            is FinishCall -> {
                viewModelScope.launch {
                    // A null reason is sent as "", and JoinChannelCoroutine passes it to stopCall
                    // and back as the reason of its result.
                    JoinChannelCoroutine(this@CallViewModel, intent.channel, intent.reason ?: "").run()
                }
            }
            is UnlockDeviceFunction -> {
                viewModelScope.launch {
                    UpdateDeviceFunctionCoroutine(
                        viewModel = this@CallViewModel,
                        deviceFunction = intent.info
                    ).run()
                }
            }
            is StartFakeVideo -> {
                // A fake video counts its duration like a call, without the heartbeat.
                startTimer(intent.channel, false)
            }

            is SendGift -> {
                viewModelScope.launch {
                    sendGift(intent)
                }
            }

            is LeaveChannel -> {
                // Only unregisters the RTC engine; the call itself is ended over the API by
                // FinishCall.
                timerJob?.cancel()
                RtcManager.instance.unregisterEngine()
            }
            is StartCall -> startTimer(intent.channel, true)
            is ReqMatchCallTip -> {
                viewModelScope.launch {
                    fetchCallTip(intent.channel)
                }
            }
            is FinishFakeVideo -> {
                viewModelScope.launch {
                    closeChannel(intent.channel, intent.isPlayComplete, intent.reason ?: "")
                }
            }
            is GetAnchorInfoRequest -> {
                viewModelScope.launch {
                    likeStatus(intent.anchorId)
                }
            }
            is LikeRequest -> {
                viewModelScope.launch {
                    deleteMessage(intent.anchorId)
                }
            }
            is UnLikeRequest -> {
                viewModelScope.launch {
                    CallEndCoroutine(this@CallViewModel, callId = intent.anchorId).run()
                }
            }
            is UnitState -> {
                viewModelScope.launch {
                    fetchDeviceFunctions()
                }
            }
            is SendTextMessage -> {
                val message = TextMessage().apply {
                    messageContent = intent.message
                }
                val chatRoomService =
                    RtmConfig.getService(ChatRoomService::class.java)
                // The reply goes to a MsgCallback built with this view model.
                chatRoomService.sendMessage(
                    intent.channel,
                    message,
                    MsgCallback(this, 0)
                )
            }
            is JoinChatRoom -> {
                // Kept for release, which leaves this same room.
                chatRoomId = intent.channel
                val chatRoomService =
                    RtmConfig.getService(ChatRoomService::class.java)
                chatRoomService.joinChatRoom(
                    chatRoomId,
                    null
                )
            }

        }
    }

    /**
     * The per-second coroutine of startTimer; it is replaced on each start and cancelled by
     * LeaveChannel.
     */
    var timerJob: Job? = null

    /**
     * Each start resets the counter; every second the duration goes to the screen, and every 2 s
     * a real call sends its heartbeat. A fake video starts it twice (StartCall, then
     * StartFakeVideo), so the running tick is cancelled first, or both would count each second.
     */
    fun startTimer(channel: String, heartbeat: Boolean) {
        // cancel(false) lets an increment that is already running finish, and it stops any later
        // ones.
        timerFuture?.cancel(false)
        synchronized(this) { elapsedSeconds = 0 }
        // Inside run, this is the executor, so the logged counts and scheduleAtFixedRate belong to
        // it; the reset is repeated under the same lock.
        timerFuture = timerExecutor.run {
            Log.i("CallViewModel","activeCount:${this.activeCount}")
            Log.i("CallViewModel","taskCount:${this.taskCount}")
            Log.i("CallViewModel","completedTaskCount:${this.completedTaskCount}")
            synchronized(this@CallViewModel) { elapsedSeconds = 0 }
            // The first increment comes 1 s after scheduling; after 3 s elapsedSeconds is 3. Once
            // release has shut the executor down, scheduling here throws
            // RejectedExecutionException.
            scheduleAtFixedRate(
                { synchronized(this@CallViewModel) { elapsedSeconds++ } }, 1, 1, TimeUnit.SECONDS)
        }
        timerJob?.cancel()
        // The two clocks are independent, so ticks and elapsedSeconds can differ. For a real call,
        // ticks 2, 4, 6 call joinChannelAsync, while 1, 3, 5 only update.
        timerJob = viewModelScope.launch {
            var ticks = 0
            while (true) {
                delay(1000L)
                ticks++
                updateReadState()
                if (heartbeat && ticks % 2 == 0) {
                    joinChannelAsync(channel)
                }
            }
        }
    }

    /**
     * Hands a call event to the call screen, through the same state flow as processState.
     */
    suspend fun sendEvent(event: UiState) {
        processState(event)
    }

    suspend fun checkChannelPayment(
        channelName: String
    ) {

        // A missing data object gives no payInfo and a null state, which falls through to
        // HeartFinish.
        channelApi.heartbeat(channelName).let { response ->
            val payInfo = response.data?.payInfo
            // Pay info is posted whatever the outcome, so a failed heartbeat that carries payInfo
            // yields HeartPayInfo and then HeartFinish.
            if (payInfo != null) {
                processState(HeartPayInfo(payInfo))
            }

            // A successful heartbeat in state 2 needs no finish event
            if (response.isSuccess && response.data?.state == 2) {
                // Example: success with state 2 ends here; success with state 1 or any failure
                // posts HeartFinish.
                return
            }
        }
        processState(HeartFinish(channelName))
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    fun release() {
        // shutdownNow drops pending counter ticks; the executor cannot be restarted.
        timerExecutor.shutdownNow()
        RtmConfig.getService(ChatRoomService::class.java)
            .leaveChatRoom(chatRoomId, null)

        RtcManager.instance.unregisterEngine()
        RtcManager.instance.removeListener(this)
        // Undoes the registration made in init.
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveMessage(this, false)
    }
}
