package app.adapter2

import app.image.ImageLoader
import com.parax.chat.maker.lite.R
import com.torletor.im.bean.Conversation
import ui.binding.ConversationItemBinding

internal suspend fun loadConversationAvatar(
    adapter: ConversationListAdapter,
    conversation: Conversation,
    viewHolder: ConversationItemBinding,
) {
    // For an unknown peer this returns before touching the views, so they keep what they showed
    // before. A null avatar throws NullPointerException.
    val user = adapter.userService.getUserInfo(conversation.peer) ?: return
    ImageLoader.loadImage(
        viewHolder.userIconImage,
        avatarUrl = user.avatar!!,
        placehoderResId = R.drawable.img_placehoder_round,
        isRound = true
    )
    viewHolder.userNameTV.text = user.name.toString()
}
