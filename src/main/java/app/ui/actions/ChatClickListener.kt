package app.ui.actions

import android.text.TextUtils
import android.view.View
import app.call.EvaluateAdapter
import com.torletor.chat.ChatActivity
import com.torletor.im.bean.Conversation
import com.torletor.logic.http.response.list.Banner
import navigation.PayConfig

/**
 * Click listener shared by several lists, told apart by [kind]: 11 is a banner page of the home
 * feed, 22 a banner page of the Yx list; both follow the banner's in-app ("native") redirect to
 * the chat or the anchor page of its user through navigation.PayConfig.handleRedirect.
 */
class ChatClickListener(private val kind: Int, private val data: Any?, private val owner: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The official account's header row of the conversation list: opens its chat.
            3 -> {
                val conversation = data as Conversation
                if (TextUtils.isDigitsOnly(conversation.peer)) {
                    ChatActivity.start(conversation.peer.toLong(), v.context)
                }
            }
            // A tag of the call settlement's evaluation list: picked or dropped.
            1 -> {
                val adapter = data as EvaluateAdapter
                if (!adapter.selectedItems.remove(owner)) {
                    adapter.selectedItems.add(owner!!)
                }
                adapter.notifyDataSetChanged()
            }
            11, 22 -> {
                val source = if (kind == 11) "banner" else "yx_banner"
                PayConfig.handleRedirect(v.context, source, "native", (data as Banner).redirectConfig)
            }
        }
    }
}
