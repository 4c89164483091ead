/*
 * Routes an incoming message: a strategy call message may start a call and is always tracked,
 * while other messages may start a notification job.
 */
package app.home

import com.torletor.im.bean.Msg
import com.torletor.im.service.ConversationService
import com.torletor.main.CoreService
import com.torletor.message.custom.msg.CallRecordMessage
import com.torletor.message.custom.msg.StrategyCallMessage
import app.im.core.RtmConfig
import app.provider.ActivityProvider
import navigation.ActivityTracker
import tracking.AnalyticsTracker
import app.notification.MessageNotifyJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IncomingMsgHandler(
    private val msg: Msg,
    private val service: CoreService
) {
    suspend fun handle() {
        val isStrategy = msg.message is StrategyCallMessage

        if (isStrategy) {
            // A strategy call is handled only while the app is in the foreground and no call is in
            // progress.
            val canHandle = !ActivityTracker.isInBackground &&
                !service.telephoneService.isCalling

            if (canHandle) {
                val msgI = msg.message as StrategyCallMessage
                // The sender id goes through toLong, which throws if it is not numeric.
                service.telephoneService.launchStrategyCall(
                    ActivityProvider.userPreferences(service).uid,
                    msg.sendId.toLong(),
                    msgI.isFreeCall,
                    "incoming_call"
                )
            }

            // The event is tracked whether or not the call was launched, and is_handle records
            // which.
            AnalyticsTracker.track("receive_strategy_call", linkedMapOf<String, Any>(
                "anchor_id" to msg.sendId,
                "is_handle" to canHandle
            ))
        } else {
            // 非策略消息：不在通话中、不是通话记录、且发送者既不是当前聊天对象也不是自己时，在 IO 线程处理该消息
            val scope = service.scope
            if (!service.telephoneService.isCalling &&
                msg.message !is CallRecordMessage
            ) {
                val chattingId = (RtmConfig.getService(ConversationService::class.java) as ConversationService).chattingId
                // The uid is turned into a string so that it can be compared with the sender id.
                val selfId = ActivityProvider.userPreferences(service).uid.toString()
                if (chattingId != msg.sendId && selfId != msg.sendId) {
                    // The job runs on the IO dispatcher in the service scope, so handle returns
                    // without waiting for it.
                    scope.launch(Dispatchers.IO) { MessageNotifyJob(msg, service).run() }
                }
            }
        }
    }
}
