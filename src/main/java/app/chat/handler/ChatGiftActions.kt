package app.chat.handler

import app.adapter2.ChatMessageAdapter
import app.request.SendGiftMessage
import app.sort.AnalyticsState
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.message.custom.msg.FreeGiftMessage
import com.torletor.uibase.route.provider.IGiftService

/**
 * The return-gift button of a received free gift (FreeGiftLeftView): sends one of the same gift
 * back to the peer, when the list is tied to its screen and the row has a message.
 */
class ReturnGiftAction(private val adapter: ChatMessageAdapter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val message = p1 as FreeGiftMessage?
        val chatTarget = adapter.chatListener
        if (chatTarget != null && message != null) {
            val id = message.id
            val giftId = if (id != null) id.toInt() else null
            val item = GiftItem(1, null, 1, giftId)
            val activity = chatTarget.activity
            activity.messageDispatcher.onMessageEvent(SendGiftMessage(activity.selfId, activity.anchorId, "return_gift", item))
            AnalyticsState.source = "return_gift"
        }
    }
}

/** A tap on a sent gift (GiftRightView): opens the gift panel, whose pick is sent to the peer. */
class SendAnotherGiftAction(private val adapter: ChatMessageAdapter) : () -> Unit {
    override fun invoke() {
        val listener = adapter.chatListener ?: return
        val activity = listener.activity
        (ARouter.getInstance().navigation(IGiftService::class.java) as IGiftService)
            .showGiftDialog(activity) { gift -> activity.sendGift(gift as GiftItem) }
    }
}
