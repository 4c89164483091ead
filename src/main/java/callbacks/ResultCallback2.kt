package callbacks

import com.torletor.im.bean.Conversation

/**
 * A long press on a conversation row: its position, the name shown on it and the conversation.
 */
fun interface ResultCallback2 {
    operator fun invoke(position: Int, name: String, conversation: Conversation)
}
