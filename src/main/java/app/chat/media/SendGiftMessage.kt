/*
 * Sends a gift to the server first and records it locally only if that call succeeds. The response
 * payload fills the GiftMessage, which is wrapped, stored and passed with the same payload to
 * notifyResult. On failure nothing is stored and the callback is not called here.
 */
package app.chat.media

import app.common.Callback
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.list.GiftResponse
import com.torletor.message.custom.msg.GiftMessage

suspend fun sendGiftMessage(
    receiveId: Long,
    gift: GiftItem,
    sendId: Long,
    callback: Callback
) {
    // Only receiveId and the gift go to the server; sendId is used just for the local message.
    val response = MediaUploader.uploadPoolSmall.sendGift(receiveId, gift)
    if (response.isSuccess) {
        val giftMessage = GiftMessage().apply {
            // A null response body gives a null payload to both parseJson and notifyResult.
            parseJson((response.data as GiftResponse?)?.payload)
        }
        val msg = MediaUploader.messageService.generateIMMessage(sendId.toString(), receiveId.toString(), giftMessage)

        MediaUploader.messageService.insertMessage(msg)
        MediaUploader.notifyResult(msg, (response.data as GiftResponse?)?.payload, callback)
    }
}
