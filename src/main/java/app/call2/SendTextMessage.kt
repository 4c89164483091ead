/*
 * UI intent to send a text message into a channel. Channel and message both decide equality, so
 * the same text sent to two channels gives two distinct intents.
 */
package app.call2


class SendTextMessage(
    val channel: String,val message:String) :
    UiIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendTextMessage) return false

        if (channel != other.channel) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        // Both strings are non-null, so the hash is simply 31 times the channel hash plus the
        // message hash.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendTextMessage(channel=$channel, message=$message)"
    }
}
