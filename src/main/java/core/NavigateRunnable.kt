package core

import helpers.RouterHelper

/** Opens a page about the user [userId] from a Yx web page: [kind] 3 the chat, 2 the user's detail page. */
class NavigateRunnable(private val userId: Long, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> RouterHelper.navigateWithExtras("/chat/ChatActivity", "peerId", userId, "source", "yx")
            else -> RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", userId, "source", "yx")
        }
    }
}
