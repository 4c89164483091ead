/*
 * Inserts the hi text from a feed result as a local TextMessage through the RTM MessageService,
 * passing the current user's uid from preferences and the id from the result as the two user ids.
 */
package anchor.list

import android.content.Context
import app.provider.ActivityProvider
import app.im.core.RtmConfig
import app.result2.FeedResult
import app.result2.SayHiSuccess
import com.torletor.im.service.MessageService
import com.torletor.message.custom.msg.TextMessage

class SendTextMessageTask(private val context: Context, private val data: FeedResult) {

    suspend fun send(): Unit {
        val messageService = RtmConfig.getService(MessageService::class.java)
        val currentUserId = ActivityProvider.userPreferences(context).uid.toString()
        // data must be a SayHiSuccess or this cast throws; after it, hiContent is read from the
        // same object as the message text.
        val senderUserId = (data as SayHiSuccess).id.toString()
        messageService.insertLocalMessage(
            currentUserId,
            senderUserId,
            TextMessage().apply {
                messageContent = data.hiContent
            },
            true
        )
    }

}
