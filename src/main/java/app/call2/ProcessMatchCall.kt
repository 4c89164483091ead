/*
 * Call intent bundling a channel, a token, a remote user id and an optional FakeVideoInfo.
 * Equality and hash use all four fields, and the video info is compared through its own equals and
 * hashCode.
 */
package app.call2

import com.torletor.logic.http.response.call.FakeVideoInfo

class ProcessMatchCall(val channel: String, val token:String, val remoteId:Long,val fakeVideoInfo: FakeVideoInfo?) :
    CallIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessMatchCall) return false

        if (channel != other.channel) return false
        if (token != other.token) return false
        if (remoteId != other.remoteId) return false
        // Two null infos compare equal here. Non-null infos are equal only as far as
        // FakeVideoInfo's own equals says.
        if (fakeVideoInfo != other.fakeVideoInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + remoteId.hashCode()
        // A null fakeVideoInfo contributes 0, so intents without it hash on channel, token and
        // remoteId alone.
        result = 31 * result + (fakeVideoInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProcessMatchCall(channel=$channel, token=$token, remoteId=$remoteId, fakeVideoInfo=$fakeVideoInfo)"
    }
}
