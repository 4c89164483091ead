/*
 * Loads the next page of encounters for a fixed filter. It advances the view model's shared page
 * counter before the request and rolls the counter back when the page comes back empty, so the
 * next call asks for the same page again.
 */
package app.feed

import app.call.list.DataHasBottom
import app.call.list.LoadMoreSuccess
import app.result2.ListStateData
import com.torletor.logic.http.response.list.EncounterResponse
import com.torletor.logic.http.response.list.FeedFilter

class LoadEncounterPageAction(
    private val repository: FeedViewModel,
    private val filter: FeedFilter,
) {
    suspend operator fun invoke() {
        repository.page++
        val response = repository.repository.value.loadEncounters(
            repository.page,
            filter.type,
            filter.code,
        )
        val feedResponse = response.data as EncounterResponse?
        val list = feedResponse?.list
        var hasMore = false
        // A full page of 20 entries means more may follow
        if (list != null && list.size == 20) {
            hasMore = true
        }
        // The bottom flag is true unless exactly twenty entries arrived; for example, 7 entries or
        // a null list both mark the end.
        repository.processState(ListStateData(DataHasBottom(!hasMore)))
        repository.processState(ListStateData(LoadMoreSuccess(list)))
        if (list.isNullOrEmpty()) {
            repository.page--
        }
    }
}
