/*
 * UI intent to send a GiftItem from a sender id to a receiver id. Equality requires both ids and
 * the gift to match, and the hash combines the same three.
 */
package app.call2

import com.torletor.logic.http.response.list.GiftItem

class SendGift(val senderId: Long, val receiveId: Long, val gift: GiftItem) : UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendGift) return false

        if (senderId != other.senderId) return false
        if (receiveId != other.receiveId) return false
        // Gift equality comes from GiftItem's own equals. For equal intents to share a hash, that
        // equals must agree with GiftItem.hashCode used below.
        if (gift != other.gift) return false

        return true
    }

    override fun hashCode(): Int {
        var result = senderId.hashCode()
        result = 31 * result + receiveId.hashCode()
        result = 31 * result + gift.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendGift(senderId=$senderId, receiveId=$receiveId, gift=$gift)"
    }
}
