package app.call.event

import com.torletor.im.bean.Msg

/**
 * A message the user sent during the call was delivered; the call screen adds it to its message list.
 */
data class SendMsgSuccess(val message: Msg) : CallEvent()
