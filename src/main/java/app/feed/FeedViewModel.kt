/*
 * Turns list and match intents into coroutine jobs and reports every outcome as a state passed to
 * processState, never as a return value. handleAction launches each intent in viewModelScope. Most
 * branches hand this view model to an action or loader object. The Refresh branch runs inline: it
 * resets page, fetches banners and then encounters, and emits network, bottom and empty states
 * before the banner and refreshed list. The repositories are created on first access and kept for
 * the view model's lifetime.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import intent.CallIntent
import event.AnchorClickEvent
import app.call.list.DataHasBottom
import app.call.list.EmptyData
import app.call.list.LoadMore
import app.call.list.Loading
import app.call.list.NetError
import app.call.list.Refresh
import app.call.list.RefreshSuccess
import app.call.list.StateViewModel
import app.event.ListIntentEvent as ActionIntent
import app.intent.SayHiIntent
import app.intent.UnlockIntent
import app.event.UserTarget
import app.event.RefreshRequest
import app.remote.BlackListApi
import app.result2.BannerListData
import app.result2.ListStateData
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.Encounter
import com.torletor.logic.http.response.list.EncounterResponse
import com.torletor.logic.http.response.list.FeedFilter
import repo.BehaviorRepository
import app.home.UserRepository
import app.remote.ApiHolderB
import kotlinx.coroutines.launch

class FeedViewModel : StateViewModel() {
    /**
     * Held as a Lazy value rather than a delegate, so callers read repository.value; the API
     * object is built on first access.
     */
    val repository = lazy { BlackListApi() }
    /**
     * Same Lazy pattern as repository, so callers read settings.value.
     */
    val settings = lazy { BehaviorRepository() }

    /** The match tab's repositories: card count (profile), device functions (product), match types (call). */
    val profileRepository by lazy { UserRepository() }
    /**
     * productRepository and callRepository are separate ApiHolderB instances, each built on its
     * own first access.
     */
    val productRepository by lazy { ApiHolderB() }
    val callRepository by lazy { ApiHolderB() }
    /**
     * Encounter page number passed to loadEncounters; the Refresh branch sets it back to 1 before
     * loading.
     */
    var page = 1

    /**
     * Converts one encounter response into list states. A failure emits only NetError(true); a
     * success emits the bottom flag for a non-empty list, then the empty flag, then clears the
     * network error.
     */
    suspend infix fun emitFeedResult(response: ApiResponse<EncounterResponse>) {
        if (!response.isSuccess) {
            processState(ListStateData(NetError(true)))
            return
        }

        // Null data or a null list counts as empty, just like an empty list.
        val isDataEmpty = response.data?.list.isNullOrEmpty()
        if (!isDataEmpty) {
            // Only exactly 20 items means more may follow: 20 items emits DataHasBottom(false),
            // and 7 items emits DataHasBottom(true).
            val hasMore = response.data?.list?.size == 20
            processState(ListStateData(DataHasBottom(!hasMore)))
        }
        processState(ListStateData(EmptyData(isDataEmpty)))
        processState(ListStateData(NetError(false)))
    }

    /**
     * Returns at once: each branch starts its own coroutine, so results arrive later through
     * processState in no fixed order across intents.
     */
    fun handleAction(action: CallIntent) {
        when (action) {
            is UserTarget -> {
                viewModelScope.launch {
                    MutualLikeCheckAction(this@FeedViewModel, action).invoke()
                }
            }

            is SayHiIntent -> {
                viewModelScope.launch {
                    SayHiAction(this@FeedViewModel, action.userId).invoke()
                }
            }

            is UnlockIntent -> {
                viewModelScope.launch {
                    UnlockVideoAction(this@FeedViewModel, action.id).invoke()
                }
            }

            is LoadMatchTypes -> viewModelScope.launch { MatchSelectorLoader(this@FeedViewModel).load() }

            is StartMatch -> viewModelScope.launch { CardNumLoader(this@FeedViewModel).load() }

            is StopMatch -> viewModelScope.launch { DeviceFunctionLoader(this@FeedViewModel).load() }

            is RefreshRequest -> {
                // Two separate launches, so the card count and device function loads run at the
                // same time with no order between them.
                viewModelScope.launch { CardNumLoader(this@FeedViewModel).load() }
                viewModelScope.launch { DeviceFunctionLoader(this@FeedViewModel).load() }
            }

            // A tap on a feed row (FeedAdapter) reports the click; its answer is tracked.
            is AnchorClickEvent -> viewModelScope.launch { clickAnchorTask(action.id) }

            is ActionIntent -> {
                when (action.intent) {
                    is Refresh -> {
                        // The intent's param must be a FeedFilter; the cast runs before launch, so
                        // a mismatch throws from handleAction itself.
                        val filter = action.intent.param as FeedFilter
                        viewModelScope.launch {
                            page = 1
                            // A banner response without data yields null here, which skips the
                            // placeholder and emits an empty banner state.
                            val banner = repository.value.bannerList().data?.list
                            val feed: ApiResponse<EncounterResponse> =
                                repository.value.loadEncounters(page, filter.type, filter.code)
                            // emitFeedResult checks the list before any placeholder is inserted,
                            // so its 20-item check counts only real encounters.
                            emitFeedResult(feed)
                            val list = feed.data?.list
                            if (!list.isNullOrEmpty()) {
                                // Insert a placeholder item at position 1 when banners are present
                                if (!banner.isNullOrEmpty()) {
                                    // Example: 5 encounters plus banners give a 6-item list with
                                    // this item at index 1, and that same list object is emitted
                                    // below.
                                    val user = Encounter(2, null, "", "", false, 0, 1)
                                    user.id = 2
                                    (list as MutableList<Encounter>).add(1, user)
                                }
                            }
                            // Banners go out before the list even when the feed failed; in that
                            // case RefreshSuccess may carry a null list.
                            processState(BannerListData(banner))
                            processState(ListStateData(RefreshSuccess(list)))
                        }
                    }

                    is LoadMore -> {
                        val filter = action.intent.param as FeedFilter
                        viewModelScope.launch {
                            LoadEncounterPageAction(this@FeedViewModel, filter).invoke()
                        }
                    }

                    is Loading -> {
                        viewModelScope.launch {
                            LoadFeedAction(this@FeedViewModel).invoke()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
