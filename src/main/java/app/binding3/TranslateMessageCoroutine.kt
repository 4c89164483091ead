/*
 * Translates one text message and, on success, shows the result in its chat row and saves it on
 * the message. The function suspends on RemoteSession.translate. It then updates the holder's
 * TranslateMessageBinding views, writes the translated text onto textMessage and passes msg to
 * MessageService.updateMessage. A failed response changes nothing.
 */
package app.binding3

import android.os.Build
import android.os.LocaleList
import androidx.core.view.isVisible
import app.chat.TranslateMessageBinding as ItemMessageBinding
import app.binding3.TranslateItemBinder as ProductInfo
import app.datastore.LocaleUtils
import app.im.core.RtmConfig
import app.remote.RemoteSession
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.im.bean.Msg
import com.torletor.im.service.MessageService
import com.torletor.logic.http.response.tool.Translate
import com.torletor.message.custom.msg.TextMessage
import java.util.Locale

suspend fun translateMessage(
    viewModel: MessageAdapter,
    textMessage: TextMessage,
    holder: BaseViewHolder,
    msg: Msg
) {
    // messageContent must be non-null. The target locale is the primary entry of the default
    // LocaleList on API 24 and later, and Locale.getDefault() below that.
    val apiResponse = (viewModel.appConfig as RemoteSession).translate(
        textMessage.messageContent!!,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleUtils.primaryLocale(LocaleList.getDefault())
        } else {
            Locale.getDefault()
        }
    )
    if (apiResponse.isSuccess) {
        // The holder must be a TranslateItemBinder whose binding is a TranslateMessageBinding;
        // otherwise these casts throw ClassCastException.
        holder as ProductInfo
        holder.binding as ItemMessageBinding
        (holder.binding as ItemMessageBinding).translateLine.isVisible = true
        (holder.binding as ItemMessageBinding).btnTranslate.setImageResource(R.drawable.ic_call_translate_sel)
        (holder.binding as ItemMessageBinding).tvMessageTranslate.isVisible = true
        (holder.binding as ItemMessageBinding).translateLine.isVisible = true
        (holder.binding as ItemMessageBinding).tvMessageTranslate.text = (apiResponse.data as Translate?)?.translateContent
        // Set before updateMessage receives msg. Null response data leaves both this field and the
        // shown text null.
        textMessage.messageTranslate = (apiResponse.data as Translate?)?.translateContent
        RtmConfig.getService(MessageService::class.java).updateMessage(
            msg
        )
    }

}
