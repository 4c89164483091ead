/*
 * Request carrying an evaluation of a user in a channel: the user id, an optional string of
 * evaluation ids and an integer type. All four fields take part in both equality and hashing, so
 * equal objects share a hash.
 */
package app.call2


class EvaluateUser(val uid:Long,val channel:String,val evaluateIds:String?,val evaluateType:Int):CallRequest() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvaluateUser) return false

        if (uid != other.uid) return false
        if (channel != other.channel) return false
        if (evaluateIds != other.evaluateIds) return false
        if (evaluateType != other.evaluateType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + channel.hashCode()
        // evaluateIds is nullable, and Kotlin's Any?.hashCode() extension returns 0 for null, so a
        // missing id string hashes without throwing.
        result = 31 * result + evaluateIds.hashCode()
        // The Int type is added directly as its own hash. For example, type 2 adds 2 after the
        // running value is multiplied by 31.
        result = 31 * result + evaluateType
        return result
    }

    override fun toString(): String {
        return "EvaluateUser(uid=$uid, channel=$channel, evaluateIds=$evaluateIds, evaluateType=$evaluateType)"
    }
}
