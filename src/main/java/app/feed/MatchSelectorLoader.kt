/*
 * Requests match selectors with an empty JSON body and publishes them only when the returned list
 * is non-empty, so an empty or failed result leaves state unchanged.
 */
package app.feed

import app.remote.ImageLoader
import app.result2.MatchSelectorsResult

class MatchSelectorLoader(private val viewModel: FeedViewModel) {

    suspend fun load() {
        val repository = viewModel.callRepository

        val jsonContent = ImageLoader.newJsonObject()

        val info = repository.matchSelectors(jsonContent)

        val list = info.data?.matchSelectors

        if (!list.isNullOrEmpty()) {
            viewModel.processState(MatchSelectorsResult(list))
        }
    }
}
