package clicklisteners

import android.os.Build
import android.view.View
import app.api.ToolApi
import app.binding3.MessageAdapter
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
 * device's language (tool/translate) and shows the translation under it. On a failed request the
 * message stays as it is.
 */
class MessageClickListener(
    private val adapter: MessageAdapter,
    private val textMessage: TextMessage,
    private val holder: BaseViewHolder,
    private val msg: Msg,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val content = textMessage.messageContent ?: return
        adapter.lifecycleScope.launch {
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                v?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
            } else {
                Locale.getDefault()
            }
            val body = ImageLoader.newJsonObject().apply {
                put("content", content)
                put("language", locale.language)
            }
            @Suppress("UNCHECKED_CAST")
            val response = ApiCallWrapper.call {
                CoroutineUtils.createService(ToolApi::class.java).translate(body.toJsonNode())
            } as ApiResponse<Translate>
            if (response.isSuccess) {
                val binding = holder.binding as TranslateMessageBinding
                binding.translateLine.visibility = View.VISIBLE
                binding.btnTranslate.setImageResource(R.drawable.ic_call_translate_sel)
                binding.tvMessageTranslate.visibility = View.VISIBLE
                binding.tvMessageTranslate.text = response.data?.translateContent
            }
        }
    }
}
