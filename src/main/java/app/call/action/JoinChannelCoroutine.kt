/*
 * Ends the call on a channel through channelApi.stopCall and reports the outcome:
 * FinishCallSuccess echoes the channel and the string passed as userId as its reason, and
 * FinishCallFailure carries the response msg.
 */
package app.call.action

import app.call.event.FinishCallFailure
import app.call.event.FinishCallSuccess

internal class JoinChannelCoroutine(
    private val viewModel: CallViewModel,
    private val channelName: String,
    private val userId: String
 ) {
     suspend fun run() {
         // CallViewModel passes the FinishCall reason here as userId.
         viewModel.channelApi.stopCall(channelName, userId).run {
             if (isSuccess) {
                 viewModel.processState(
                     FinishCallSuccess(
                         channel = channelName,
                         reason = userId
                     )
                 )
             } else {
                 viewModel.processState(
                     FinishCallFailure(
                         channel = channelName,
                         error = msg
                     )
                 )
             }
         }
     }
}
