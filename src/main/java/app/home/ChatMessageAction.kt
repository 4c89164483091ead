package app.home

import app.response.UnreadResult
import com.torletor.im.dao.ConversationDao
import com.torletor.im.service.impl.ImStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the unread messages of all conversations of user [uid] in the IM database and hands the
 * sum to the main screen as [UnreadResult].
 */
class ChatMessageAction(private val uid: Long, private val viewModel: MainViewModel) {
    suspend fun run() {
        val count = withContext(Dispatchers.IO) {
            ImStore.dbManager().getDao(ConversationDao::class.java).queryUnreadCount(uid.toString())
        }
        viewModel.processState(UnreadResult(count))
    }
}
