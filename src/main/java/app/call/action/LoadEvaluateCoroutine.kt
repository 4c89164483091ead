/*
 * Fetches evaluations and always posts an EvaluateResult; without response data, both bad and good
 * are null.
 */
package app.call.action

import app.call.event.EvaluateResult

internal class LoadEvaluateCoroutine(
    private val viewModel: CallResultViewModel
) {
    suspend fun run() {
        val response = viewModel.callApi.getEvaluates()

        viewModel.processState(
            EvaluateResult(
                bad = response.data?.badEvaluates,
                good = response.data?.praise
            )
        )
    }
}
