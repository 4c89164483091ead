/*
 * Sends a message for the given id through the view model's settings holder and reports the result
 * as ResultFlag(true) on success, or ResultFlag(false) otherwise.
 */
package app.feed

import app.remote.ApiHolderC
import app.result2.ResultFlag

class SendMessage(
    private val viewModel: AnchorDetailViewModel,
    private val id: Long,
    private val message: String
) {
    suspend fun invoke() {
        val settings: ApiHolderC = viewModel.settings.value
        val result = settings.sendMessage(id, message)
        val hasResult = result.isSuccess()
        if (hasResult) {
            viewModel.processState(ResultFlag(true))
        } else {
            viewModel.processState(ResultFlag(false))
        }
    }
}
