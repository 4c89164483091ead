/*
 * Routes block, unblock and list requests to coroutines in viewModelScope. Block, unblock, initial
 * load and load-more go to helper objects given this view model; refresh runs inline. Results
 * reach the screen as ListStateUpdate states through processState, and both APIs are created
 * lazily on first use.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import app.call.list.DataHasBottom
import app.call.list.EmptyData
import app.call.list.LoadMore
import app.call.list.Loading
import app.call.list.NetError
import app.call.list.Refresh
import app.call.list.RefreshSuccess
import app.call.list.StateViewModel
import app.event.BlockUserEvent
import app.event.ListIntentRequest
import app.event.UnblockUserEvent
import app.remote.ApiHolderC
import app.remote.BlackListApi
import request.RequestBase
import app.result2.ListStateUpdate
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.VideoListResponse
import kotlinx.coroutines.launch

class VideoListViewModel : StateViewModel() {

    /**
     * Page counter for the list; refresh resets it to 1.
     */
    var page: Int = 1

    val videoApi = lazy { BlackListApi() }

    val userApi = lazy { ApiHolderC() }

    fun onEvent(request: RequestBase) {
        when (request) {
            is BlockUserEvent -> viewModelScope.launch {
                BlockUserAction(this@VideoListViewModel, request).run()
            }

            is UnblockUserEvent -> viewModelScope.launch {
                UnblockUserAction(this@VideoListViewModel, request).run()
            }

            is ListIntentRequest -> {
                when (request.intent) {
                    is Loading -> viewModelScope.launch {
                        VideoListRefresher(this@VideoListViewModel).load()
                    }

                    is Refresh -> viewModelScope.launch {
                        // Refresh always restarts at page 1, and that value is what the first
                        // request sends.
                        page = 1
                        val res = videoApi.value.videoList(page)
                        // RefreshSuccess is sent before success is checked, with whatever list the
                        // response holds, possibly null; the status flags follow.
                        processState(ListStateUpdate(RefreshSuccess(res.data?.list)))
                        handleRefreshResponse(res)
                    }

                    is LoadMore -> viewModelScope.launch {
                        VideoListLoader(this@VideoListViewModel).load()
                    }
                }
            }
        }
    }

    /**
     * Emits status states in a fixed order: a bottom flag only when rows exist, then the empty
     * flag, then the error cleared. A failed call only sets the error.
     */
    suspend fun handleRefreshResponse(res: ApiResponse<VideoListResponse>) {
        if (res.isSuccess) {
            val list = res.data?.list

            // 是否有数据
            val hasData = !list.isNullOrEmpty()

            if (hasData) {
                // A full page of 20 means more may follow: 20 rows give DataHasBottom(false), 13
                // rows give true.
                processState(ListStateUpdate(DataHasBottom(list?.size != 20)))
            }

            processState(ListStateUpdate(EmptyData(!hasData)))
            processState(ListStateUpdate(NetError(false)))
        } else {
            processState(ListStateUpdate(NetError(true)))
        }
    }
}
