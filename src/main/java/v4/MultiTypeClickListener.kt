package v4

import android.text.TextUtils
import android.view.View
import app.store.state.CoinSupportState
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click listener whose action is chosen by kind; 28 is the coin store's customer-service link, which
 * opens the chat with the customer account.
 */
class MultiTypeClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            28 -> {
                val peerId = (target as CoinSupportState).peerId
                // Only a digits-only customer account opens a chat.
                if (!peerId.isNullOrEmpty() && TextUtils.isDigitsOnly(peerId)) {
                    ARouter.getInstance().build("/chat/ChatActivity").withLong("peerId", peerId.toLong())
                        .withString("source", "coin_store").navigation()
                }
            }
        }
    }
}
