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
    // For an unknown peer the views are cleared, so they do not keep what they showed
    // before. A null avatar is loaded as an empty URL, leaving the placeholder.
    val user = adapter.userService.getUserInfo(conversation.peer)
    ImageLoader.loadImage(
        viewHolder.userIconImage,
        avatarUrl = user?.avatar ?: "",
        placehoderResId = R.drawable.img_placehoder_round,
        isRound = true
    )
    viewHolder.userNameTV.text = if (user != null) user.name.toString() else ""
}
