/*
 * OperationEvent carrying a channel; its toString drops the Channel suffix, so its log prefix
 * matches CallbackCalleeAcceptRemote.
 */
package app.call.event

data class CallbackCalleeAcceptChannel(val channel: String) : OperationEvent() {
    override fun toString(): String = "CallbackCalleeAccept(channel=$channel)"
}
