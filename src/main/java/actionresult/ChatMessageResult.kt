package actionresult

import com.torletor.im.bean.Msg

/**
 * One message of the open chat that is new or changed (stored, uploaded, sent or failed); the chat
 * screen adds it to its list or updates the row it already shows.
 */
data class ChatMessageResult(val msg: Msg) : UserActionResult()
