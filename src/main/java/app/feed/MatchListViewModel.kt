/*
 * Routes list intents to loader objects launched in the view model's scope, fetches one page of a
 * named list from BlackListApi, and turns a page result into list state updates. Refresh and
 * load-more intents carry the list name in their param, which loadByType matches against "match",
 * "my_like" or "like". pageIndex is read for each request and is not changed here.
 */
package app.feed

import app.base.ViewModelScopes
import app.call.list.DataHasBottom
import app.call.list.EmptyData
import app.call.list.LoadMore
import app.call.list.NetError
import app.call.list.Refresh
import app.call.list.StateViewModel
import app.event.ListIntentAction as ListActionIntent
import app.event.Loading as RefreshFeedIntent
import app.remote.BlackListApi
import app.result2.ListLoadedState
import kotlinx.coroutines.launch

class MatchListViewModel : StateViewModel() {
    private val apiClient = lazy { BlackListApi() }

    var pageIndex: Int = 1

    fun handleEvent(event: ViewModelScopes) {
        when (event) {
            is RefreshFeedIntent -> {
                ViewModelScopes.scopeOf(this).launch {
                    RefreshFeed(this@MatchListViewModel, event.source).invoke()
                }
            }

            is ListActionIntent -> {
                when (val action = event.intent) {
                    is Refresh -> {
                        // param must be a String here; any other type makes the cast throw before
                        // anything is launched.
                        val name = action.param as String
                        ViewModelScopes.scopeOf(this).launch {
                            LoadInitialFeed(this@MatchListViewModel, name).invoke()
                        }
                    }

                    is LoadMore -> {
                        val name = action.param as String
                        ViewModelScopes.scopeOf(this).launch {
                            LoadPage(this@MatchListViewModel, name).invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each request asks for 20 items of page pageIndex; an unrecognised name returns (false, null)
     * without a request.
     */
    suspend fun loadByType(name: String): Pair<Boolean, List<*>?> {
        when (name) {
            "match" -> {
                val resp = apiClient.value.postMatchList {
                    put("page", pageIndex)
                    put("page_size", 20)
                }
                return Pair(resp.isSuccess, resp.data?.list)
            }

            "my_like" -> {
                val resp = apiClient.value.postMyLikeList {
                    put("page", pageIndex)
                    put("page_size", 20)
                }
                return Pair(resp.isSuccess, resp.data?.list)
            }

            "like" -> {
                val resp = apiClient.value.postLikeMeList {
                    put("page", pageIndex)
                    put("page_size", 20)
                }
                return Pair(resp.isSuccess, resp.data?.list)
            }
        }
        return Pair(false, null)
    }

    suspend fun updateLoadMoreState(isSuccess: Boolean, data: List<*>?) {
        if (!isSuccess) {
            processState(ListLoadedState(NetError(true)))
        } else {
            if (!data.isNullOrEmpty()) {
                // A page smaller than 20 counts as the bottom; e.g. 12 items gives
                // DataHasBottom(true), 20 items gives false.
                processState(ListLoadedState(DataHasBottom(data.size != 20)))
            }
            // Sent on every successful load, so a null or empty page reports EmptyData(true) and
            // no bottom state.
            processState(ListLoadedState(EmptyData(data.isNullOrEmpty())))
            processState(ListLoadedState(NetError(false)))
        }
    }
}
