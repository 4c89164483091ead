/*
 * Runs the first feed load: it shows a loading state, fetches the filter options, then fetches the
 * banners and the first encounter page for the default filter, and publishes everything to the
 * view model. A failed filter call, or no selected default entry, turns loading off and raises a
 * network error before the page counter is touched. The banners matter only through their list,
 * which may be null, and they never stop the load.
 */
package app.feed

import app.call.list.LoadingSuccess
import app.call.list.Loading2 as LoadingState
import app.call.list.NetError
import app.call.util.ApiCallWrapper
import app.remote.BannerListRequest
import app.remote.FeedFilterRequest
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.list.FeedFilterResponse
import app.result2.BannerListData
import app.result2.FilterData
import app.result2.ListStateData
import com.torletor.logic.http.response.list.Encounter
import app.remote.ImageLoader

class LoadFeedAction(
    private val repository: FeedViewModel,
) {
    suspend operator fun invoke() {
        repository.processState(ListStateData(LoadingState(true)))

        val filterCall = ApiCallWrapper.call(
            FeedFilterRequest(
                repository = repository.repository.value,
                requestForm = ImageLoader.newJsonObject(),
            )
        ) as ApiResponse<FeedFilterResponse>

        if (!filterCall.isSuccess) {
            repository.processState(ListStateData(LoadingState(false)))
            repository.processState(ListStateData(NetError(true)))
            return
        }

        // Resetting the counter to 1 makes this the first page, so a later
        // LoadEncounterPageAction, which increments before loading, continues from page 2.
        repository.page = 1

        // Ends the load with an error if the filter data or defaultShow is null, or if no entry is
        // selected; the first selected entry wins.
        val defaultFilter = filterCall
            .data

            ?.defaultShow?.firstOrNull { it.selected }

        if (defaultFilter == null) {
            repository.processState(ListStateData(LoadingState(false)))
            repository.processState(ListStateData(NetError(true)))
            return
        }

        val settings = repository.repository.value
        val bannerList = (ApiCallWrapper.call(
            BannerListRequest(
                repository = settings,
                requestForm = ImageLoader.newJsonObject(),
            )
        ).data as BannerResponse?)

            ?.list

        val encounterResponse = repository.repository.value.loadEncounters(
            repository.page,
            defaultFilter.type,
            defaultFilter.code
        )

        // The raw encounter response goes to the view model before its list is read for display.
        repository emitFeedResult encounterResponse

        val displayList = encounterResponse.data

            ?.list

        // The banner row is inserted only when both lists have entries; for example, five
        // encounters and one banner give six rows, with the placeholder second.
        if (!displayList.isNullOrEmpty() && !bannerList.isNullOrEmpty()) {
            // Placeholder entry at position 1 for the banner row
            val bannerItem = Encounter(2, null, "", "", false, 0, 1)
            bannerItem.id = 2L

            (displayList as MutableList<Encounter>).add(1, bannerItem)
        }

        // The filter, banners and list are published in that order, and only then is loading
        // switched off.
        repository.processState(FilterData(filterCall.data))
        repository.processState(BannerListData(bannerList))
        repository.processState(ListStateData(LoadingSuccess(displayList)))
        repository.processState(ListStateData(LoadingState(false)))
    }
}
