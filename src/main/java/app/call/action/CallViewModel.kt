package app.call.action

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.call2.UiIntent
import app.call.event.HeartFinish
import app.call.event.HeartPayInfo
import app.call.list.StateViewModel
import app.call.list.UiState
import app.call2.ChannelOption
import app.call2.EnterChannel
import app.call2.ExitChannel
import app.call2.FinishCall
import app.call2.FinishFakeVideo
import app.call2.JoinChannel
import app.call2.JoinChatRoom
import app.call2.JoinRtcChannel
import app.call2.LeaveChannel
import app.call2.ReqMatchCallTip
import app.call2.SendGift
import app.call2.SendTextMessage
import app.call2.StartCall
import app.call2.StartFakeVideo
import app.call2.UnlockDeviceFunction
import app.chatroom.ChatRoomType
import messaging.ReceiveMessageObserver
import app.remote.ApiRepository
import app.remote.CallStateRepository
import app.rtc.RtcManager
import app.service.ServiceLocator
import com.torletor.im.bean.Msg
import com.torletor.im.service.ChatRoomService
import com.torletor.im.service.MsgServiceObserver
import com.torletor.message.custom.msg.TextMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Registers with RtcManager and the message observer on creation; release undoes both, and must
 * run or this instance stays registered.
 */
class CallViewModel : StateViewModel(), ReceiveMessageObserver {

    val callApi = ApiRepository(6)
    val channelApi = ApiRepository(1)
    val rtcApi = ApiRepository(3)
    val callStateApi = CallStateRepository()
    val userApi = ApiRepository(2)
    val deviceApi = ApiRepository(4)

    /**
     * A single thread runs the elapsed-seconds timer; release calls shutdownNow, so no timer can
     * be scheduled after release.
     */
    val timerExecutor = ScheduledThreadPoolExecutor(1)
    var chatRoomId = ""


    var timerFuture: ScheduledFuture<*>? = null
    var job: Job? = null
    /**
     * Incremented on the timer thread and read elsewhere without synchronization.
     */
    var elapsedSeconds = 0

    init {
        RtcManager.instance.addListener(this)
        ServiceLocator.get(MsgServiceObserver::class.java).observerReceiveMessage(this, true)
    }

    /**
     * Each received message is routed in its own coroutine, so handling runs on viewModelScope
     * rather than the observer's callback.
     */
    override fun onReceiveMessage(message: Msg) {
        viewModelScope.launch {
            MessageRouteCoroutine(this@CallViewModel, message = message).run()
        }
    }

    fun handleEvent(intent: UiIntent) {
        when (intent) {
            is JoinChannel -> {
                viewModelScope.launch {
                    CheckChannelPaymentLauncher(
                        viewModel = this@CallViewModel,
                        channelName = intent.channelName
                    ).run()
                }
            }
            is FinishCall -> {
                viewModelScope.launch {
                    CallEndCoroutine(this@CallViewModel, callId = intent.callId).run()
                }
            }
            is UnlockDeviceFunction -> {
                viewModelScope.launch {
                    UpdateDeviceFunctionCoroutine(
                        viewModel = this@CallViewModel,
                        deviceFunction = intent.deviceFunction
                    ).run()
                }
            }
            is StartFakeVideo -> {
                viewModelScope.launch {
                    StartFakeVideoCoroutine(
                        this@CallViewModel,
                        intent.video
                    ).run()
                }
            }

            is SendGift -> {
                viewModelScope.launch {
                    GiftSendCoroutine(
                        viewModel = this@CallViewModel,
                        sendGift = intent
                    ).run()
                }
            }

            is JoinRtcChannel -> {
                // The uid is narrowed with toInt, so values above Int.MAX_VALUE wrap.
                val resultCode = RtcManager.instance.joinChannel(
                    intent.token,
                    intent.channel,
                    intent.uid.toInt()
                )
                // A negative code means the RTC join failed
                if (resultCode < 0) {
                    viewModelScope.launch {
                        RtcJoinErrorCoroutine(resultCode, this@CallViewModel, intent.channel).run()
                    }
                }
            }
            is LeaveChannel -> {
                // Only unregisters the RTC engine; leaving the channel over the API is the
                // separate ExitChannel intent.
                RtcManager.instance.unregisterEngine()
            }
            is StartCall -> {
                // Each StartCall resets the counter and schedules a new tick, but an earlier
                // timerFuture is not cancelled, so repeated StartCall intents stack ticks.
                elapsedSeconds = 0
                timerFuture = timerExecutor.run {
                    Log.i("CallViewModel","activeCount:${this.activeCount}")
                    Log.i("CallViewModel","taskCount:${this.taskCount}")
                    Log.i("CallViewModel","completedTaskCount:${this.completedTaskCount}")
                    elapsedSeconds = 0
                    // First tick after 1 s, then every 1 s; after 90 s elapsedSeconds reads about
                    // 90.
                    scheduleAtFixedRate(
                        { elapsedSeconds++ }, 1, 1, TimeUnit.SECONDS)
                }
            }
            is ReqMatchCallTip -> {
                viewModelScope.launch {
                    CallTipFetch(
                        viewModel = this@CallViewModel,
                        intent.matchId
                    ).run()
                }
            }
            is FinishFakeVideo -> {
                viewModelScope.launch {
                    DeviceFunctionFetch(
                        viewModel = this@CallViewModel
                    ).run()
                }
            }
            is ExitChannel -> {
                viewModelScope.launch {
                    LeaveChannelCoroutine(this@CallViewModel, intent.channelName).run()
                }
            }
            is EnterChannel -> {
                viewModelScope.launch {
                    JoinChannelCoroutine(this@CallViewModel, intent.channelName, intent.userId).run()
                }
            }
            is ChannelOption -> {
                val target = intent.target
                val enabled = intent.enabled
                val extra = intent.extra
                viewModelScope.launch {
                    ChannelOptionCoroutine(this@CallViewModel, target, enabled, extra).run()
                }
            }
            is SendTextMessage -> {
                val message = TextMessage().apply {
                    setMessageContent(intent.content)
                }
                val chatRoomService =
                    ServiceLocator.get(ChatRoomService::class.java) as ChatRoomService
                chatRoomService.sendMessage(
                    intent.roomId,
                    message,
                    SendMessageCallback(this)
                )
            }
            is JoinChatRoom -> {
                // Stored so release can leave the same room; it stays empty until a JoinChatRoom
                // intent arrives.
                chatRoomId = intent.roomId
                val chatRoomService =
                    ServiceLocator.get(ChatRoomService::class.java) as ChatRoomService
                chatRoomService.joinChatRoom(
                    chatRoomId,
                    ChatRoomType.JOIN
                )
            }

        }
    }

    /**
     * Hands a call event to the call screen, through the same state flow as processState.
     */
    suspend fun sendEvent(event: UiState) {
        processState(event)
    }

    /**
     * Sends one heartbeat and reports any pay info, then emits HeartFinish unless the call
     * succeeded with state 2.
     */
    suspend fun checkChannelPayment(
        channelName: String
    ) {

        channelApi.heartbeat(channelName).let { response ->
            val payInfo = response.data?.payInfo
            // Pay info is reported even when the heartbeat failed or the state is not 2.
            if (payInfo != null) {
                processState(HeartPayInfo(payInfo))
            }

            // A successful heartbeat in state 2 needs no finish event
            if (response.isSuccess && response.data?.state == 2) {
                return
            }
        }
        // Reached on failure, missing data, or any state other than 2.
        processState(HeartFinish(channelName))
    }

    /**
     * Shuts the timer down first so no tick runs during teardown, then leaves the chat room using
     * the stored chatRoomId.
     */
    override fun release() {
        timerExecutor.shutdownNow()
        ServiceLocator.get(ChatRoomService::class.java)
            .leaveChatRoom(chatRoomId, ChatRoomType.LEAVE)

        RtcManager.instance.unregisterEngine()
        RtcManager.instance.removeListener(this)
        ServiceLocator.get(MsgServiceObserver::class.java).observerReceiveMessage(this, false)
    }
}
