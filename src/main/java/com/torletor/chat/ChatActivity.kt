package com.torletor.chat

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The one-to-one chat screen with a peer (route /chat/ChatActivity, extra "peerId").
 */
class ChatActivity {

    companion object {
        /** Opens the chat with [peerId]. */
        @JvmStatic
        fun start(peerId: Long, context: Context) {
            ARouter.getInstance().build("/chat/ChatActivity").withLong("peerId", peerId).navigation(context)
        }
    }
}
