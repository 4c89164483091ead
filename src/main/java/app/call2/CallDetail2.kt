/*
 * Request value holding a numeric uid and a channel string. It is compared by both fields, so two
 * requests for the same uid and channel are interchangeable in hash-based collections.
 */
package app.call2


class CallDetail2(val uid: Long,val channel:String): CallRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallDetail2) return false

        if (uid != other.uid) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the 64 bits into an Int. For example, uid 5 gives 5, and the next
        // step makes it 31 * 5 plus the channel hash.
        var result = uid.hashCode()
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallDetail(uid=$uid, channel=$channel)"
    }
}
