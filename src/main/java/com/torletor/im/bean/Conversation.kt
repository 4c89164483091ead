/*
 * Holds one conversation's state, and its identity is its channel.
 */
package com.torletor.im.bean

data class Conversation(
    var id: Long? = null,
    var channel: String,
    var uid: String,
    var peer: String,
    var unreadCount: Int = 0,
    var messageType: Int,
    var timeStamp: Long = 0,
    var extra: String? = null,
    var lastMessage: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Conversation) return false
        // Only channel is compared, so copies that differ in unread count or last message still
        // match, and hashCode agrees.
        return channel == other.channel
    }

    override fun hashCode(): Int = channel.hashCode()
}
