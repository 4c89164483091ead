package app.call.event

import com.torletor.im.bean.Msg

/**
 * A chat-room message arrived during the call; the call screen adds it to its message list.
 */
data class ReceiveMsg(val message: Msg) : CallEvent()
