package app.chat.handler

import com.torletor.chat.ChatActivity

/** Ties the chat list (ChatMessageAdapter.chatListener) to its screen, for the gift buttons of its rows. */
class ChatEventListener(@JvmField val activity: ChatActivity)
