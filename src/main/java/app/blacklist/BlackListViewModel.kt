/*
 * Drives a paged list of blocked users and a remove-user action, publishing every outcome through
 * processState. onEffect sends list intents to page fetches and remove requests to a JSON delete
 * call. pageIndex is shared state: initial load and refresh reset it to 1, while load-more
 * advances it before fetching. Only initial loads are bracketed by Loading2(true) and
 * Loading2(false). A failed removal emits nothing.
 */
package app.blacklist

import androidx.lifecycle.viewModelScope
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.BlackListResponse
import com.torletor.logic.http.response.list.BlackUser
import app.call.list.DataHasBottom
import app.call.list.EmptyData
import app.call.list.Loading
import app.call.list.Loading2
import app.call.list.LoadingSuccess
import app.call.list.LoadMore
import app.call.list.LoadMoreSuccess
import app.call.list.NetError
import app.call.list.Refresh
import app.call.list.RefreshSuccess
import app.call.list.StateViewModel
import app.call.util.execute
import state.BlackListResult as RemoveUserEvent
import state.RemoveBlackSuccess as UserRemovedEvent
import app.remote.ImageLoader.newJsonObject
import app.profile.action.RemoveBlack as DeleteBlackUserRequest
import app.profile.action.BlackList as IntentAction
import app.remote.ApiHolderC
import app.remote.BlackListApi
import app.remote.jsonRequestUD
import kotlinx.coroutines.launch

class BlackListViewModel : StateViewModel() {

    private val blackListApi = BlackListApi()

    private val removeUserApi = ApiHolderC()

    private var pageIndex = 1

    /**
     * Emits flags in a fixed order: has-bottom only for a non-empty page, then the empty flag,
     * then clears the network error. A failed response emits NetError(true) and returns early,
     * skipping the other flags; the caller still goes on to emit its own success event.
     */
    private suspend fun handlePageResponse(response: ApiResponse<*>) {
        if (!response.isSuccess) {
            processState(RemoveUserEvent(NetError(true)))
            return
        }
        val list = (response.data as BlackListResponse?)?.list
        if (list != null && list.isNotEmpty()) {
            // A full page of 20 means more pages may follow
            processState(RemoveUserEvent(DataHasBottom(list.size != 20)))
        }
        processState(RemoveUserEvent(EmptyData(list == null || list.isEmpty())))
        processState(RemoveUserEvent(NetError(false)))
    }

    override fun onEffect(effect: Any) {
        if (effect is IntentAction) {
            when (effect.intent) {
                is Loading -> launchBlackListRequest(true)
                is Refresh -> launchBlackListRequest(false)
                is LoadMore -> {
                    viewModelScope.launch {
                        // Advanced before the fetch so the request asks for the next page; for
                        // example, after the first page it requests page 2.
                        pageIndex++
                        val response = blackListApi.fetchPage(pageIndex)
                        val data = response.data as BlackListResponse?
                        val list = data?.list
                        processState(RemoveUserEvent(LoadMoreSuccess(list)))
                        // A null list compares as not equal to 20, so it reports a bottom, as a
                        // short page of 7 does; exactly 20 items reports none.
                        processState(RemoveUserEvent(DataHasBottom(list?.size != 20)))
                        // Steps back on an empty page, so from 4 back to 3, and the next load-more
                        // asks for page 4 again instead of skipping it.
                        if (list == null || list.isEmpty()) pageIndex--
                    }
                }
            }
            return
        }
        if (effect is DeleteBlackUserRequest) {
            val user: BlackUser = effect.user
            viewModelScope.launch {
                // The request body carries only the user's id, for example {"id": 42}.
                val body = newJsonObject().put("id", user.id)
                if (execute { jsonRequestUD(removeUserApi, body) }.isSuccess) {
                    // The same BlackUser from the request is passed on, so observers can match the
                    // row to remove.
                    processState(UserRemovedEvent(user))
                }
            }
        }
    }

    private fun launchBlackListRequest(initialLoad: Boolean) {
        viewModelScope.launch {
            if (initialLoad) {
                processState(RemoveUserEvent(Loading2(true)))
            }
            // Both refresh and initial load restart paging, so a later load-more asks for page 2.
            pageIndex = 1
            val response = blackListApi.fetchPage(pageIndex)
            handlePageResponse(response)
            val list = (response.data as BlackListResponse?)?.list
            if (initialLoad) {
                processState(RemoveUserEvent(LoadingSuccess(list)))
                processState(RemoveUserEvent(Loading2(false)))
            } else {
                processState(RemoveUserEvent(RefreshSuccess(list)))
            }
        }
    }
}
