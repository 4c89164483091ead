package clicklisteners

import android.os.Build
import android.view.View
import app.api.ToolApi
import app.binding3.MessageAdapter
import app.binding3.translateMessage
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.chat.TranslateMessageBinding
import app.remote.ImageLoader
import app.remote.toJsonNode
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.http.ApiResponse
import com.torletor.im.bean.Msg
import com.torletor.logic.http.response.tool.Translate
import com.torletor.message.custom.msg.TextMessage
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Click on a received call-chat message's translate button (kind 1): translates the text into the
 * device's language (app.binding3.translateMessage, tool/translate) and shows the translation under
 * it. On a failed request the message stays as it is.
 */
class MessageClickListener(
    private val adapter: MessageAdapter,
    private val textMessage: TextMessage,
    private val holder: BaseViewHolder,
    private val msg: Msg,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.lifecycleScope.launch {
            translateMessage(adapter, textMessage, holder, msg)
        }
    }
}
