/*
 * Fetches the call strategy and passes its data, even when null, to the view model.
 */
package app.home

import app.response.CallStrategy

class CallStrategyFetcher(
    private val repo: MainViewModel
) {
    suspend fun run() {
        val response = repo.messageQueue.fetchCallStrategy()
        repo.processState(CallStrategy(response.data))
    }
}
