/*
 * Turns a message send result into SendMsgSuccess states on the owning view model, emitted in a
 * coroutine on its viewModelScope.
 */
package app.call.action

import com.torletor.im.service.Comparison
import androidx.lifecycle.viewModelScope
import app.call.event.SendMsgSuccess
import com.torletor.im.bean.Msg
import kotlinx.coroutines.launch

/**
 * 消息发送回调
 * @param kind 为 0 时仅在 code 为 0 时上报消息，其余情况在消息非空时上报
 */
class MsgCallback(
    private val owner: CallViewModel,
    private val kind: Int
) : (Int, Msg?) -> Unit, Comparison {
    /**
     * The invoke override lets an instance be called as a function of a code and a message.
     */
    override fun invoke(code: Int, msg: Msg?) {
        when (kind) {
            // GiftSendCoroutine passes kind 0, so gift sends report only on code 0.
            0 -> {
                if (code == 0) {
                    owner.viewModelScope.launch {
                        owner.processState(SendMsgSuccess(msg!!))
                    }
                }
            }

            else -> {
                msg?.let {
                    owner.viewModelScope.launch {
                        owner.processState(SendMsgSuccess(it))
                    }
                }
            }
        }
    }
}
