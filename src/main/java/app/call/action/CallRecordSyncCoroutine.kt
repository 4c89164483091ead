/*
 * Performs the first load with a loading indicator: Loading2(true) goes out before the page-one
 * request and Loading2(false) after LoadingSuccess, so the indicator covers the whole fetch.
 */
package app.call.action

import app.call.event.ListDataState
import app.call.list.Loading2
import app.call.list.LoadingSuccess

/**
 * 同步通话记录，请求前后切换加载状态
 */
suspend fun CallRecordRepository.syncRecords() {
    processState(ListDataState(Loading2(true)))
    pageIndex = 1
    val response = client.fetchCallRecords(pageIndex)
    handleResponse(response)
    val list = response.data?.list
    processState(
        ListDataState(
            LoadingSuccess(list)
        )
    )
    processState(ListDataState(Loading2(false)))
}
