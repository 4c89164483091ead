package app.chat.handler

import app.im.core.RtmConfig
import app.scheduler.ToastHelper
import com.torletor.chat.ChatActivity
import com.torletor.im.service.ConversationService

suspend fun deleteConversationCoroutine(activity: ChatActivity, conversationId: Long) {
    // Both ids are passed as strings, the own user id first and the peer conversation id second.
    RtmConfig.getService(ConversationService::class.java).deleteConversation("${activity.getSelfId()}", "$conversationId")
    ToastHelper.show(activity, "Delete Success")
    activity.finish()
}
