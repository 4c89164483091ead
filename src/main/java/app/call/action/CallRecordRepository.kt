/*
 * Holds the paging state for the call-record list and turns screen actions into coroutines in
 * viewModelScope. load starts syncRecords, loadPage or loadRecords; all three share client and
 * pageIndex, and the first two send their response through handleResponse before emitting the
 * list.
 */
package app.call.action

import app.call.event.ListDataState
import app.call.list.DataHasBottom
import app.call.list.EmptyData
import app.call.list.NetError
import app.call.list.StateViewModel
import app.call.list.LoadMore
import app.call.list.Loading
import app.call.list.Refresh
import action.ActionType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.remote.ApiHolderB
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.CallRecordResponse

/**
 * 通话记录仓库（用于通话记录页面）
 */
class CallRecordRepository : StateViewModel() {

    val client = ApiHolderB(1)
    /**
     * Last page requested: the first-page loads reset it to 1, and loadRecords increments it
     * before each fetch.
     */
    var pageIndex = 1

    /**
     * 处理响应，更新网络错误和空数据状态，并维护分页标志
     */
    suspend fun handleResponse(response: ApiResponse<CallRecordResponse>) {
        if (!response.isSuccess) {
            processState(ListDataState(NetError(true)))
        } else {
            val list = response.data?.list
            val isEmpty = list.isNullOrEmpty()
            if (!isEmpty) {
                // A full page of exactly 20 means more may follow: 20 items emit
                // DataHasBottom(false), 7 emit true.
                val hasMore = (list?.size == 20)
                processState(ListDataState(DataHasBottom(!hasMore)))
            }
            processState(ListDataState(EmptyData(isEmpty)))
            // A successful response clears any earlier network error.
            processState(ListDataState(NetError(false)))
        }
    }

    /** The list screen's actions: the first load, a pull to refresh, the next page. */
    fun load(action: ActionType) {
        when (action) {
            is Loading -> viewModelScope.launch { syncRecords() }
            is Refresh -> viewModelScope.launch { loadPage() }
            is LoadMore -> viewModelScope.launch { loadRecords() }
        }
    }
}
