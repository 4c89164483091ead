/*
 * Asks channelApi to leave the channel and ignores the response.
 */
package app.call.action

internal class LeaveChannelCoroutine(
    private val viewModel: CallViewModel,
    private val channelName: String
) {
    suspend fun run() {
       viewModel.channelApi.leaveChannel(channelName)
    }
}
