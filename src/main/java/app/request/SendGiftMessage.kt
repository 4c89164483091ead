/*
 * Value request for sending a GiftItem from uid to peerId with a source string.
 */
package app.request

import app.request.ViewModelScopes
import com.torletor.logic.http.response.list.GiftItem

data class SendGiftMessage(
    val uid: Long,
    val peerId: Long,
    val source: String,
    val gift: GiftItem
): ViewModelScopes()
