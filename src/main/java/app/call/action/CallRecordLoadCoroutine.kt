/*
 * Fetches the next page of call records, emits it as appended data, then flags whether the list
 * has reached its end.
 */
package app.call.action

import app.call.event.ListDataState
import app.call.list.DataHasBottom
import app.call.list.LoadMoreSuccess

/**
 * 加载更多通话记录
 */
suspend fun CallRecordRepository.loadRecords() {
    val response = client.fetchCallRecords(++pageIndex)
    val list = response.data?.list
    processState(
        ListDataState(
            LoadMoreSuccess(list)
        )
    )
    // 满 20 条才认为还有下一页
    val hasMore = (list?.size == 20)
    processState(ListDataState(DataHasBottom(!hasMore)))
    if (list.isNullOrEmpty()) {
        // An empty or null page steps the index back, so the next LoadMore asks for this page
        // again.
        pageIndex--
    }
}
