/*
 * Value request carrying the Msg used as anchor for a message list.
 */
package app.request

import app.request.ViewModelScopes
import com.torletor.im.bean.Msg

data class MessageListForAnchor(val anchor: Msg): ViewModelScopes()
