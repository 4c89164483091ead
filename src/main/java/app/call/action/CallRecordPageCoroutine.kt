/*
 * Reloads from page one for a pull to refresh, runs the shared error and empty checks, then emits
 * the replacement list.
 */
package app.call.action

import app.call.event.ListDataState
import app.call.list.RefreshSuccess

/**
 * 加载第一页通话记录
 */
suspend fun CallRecordRepository.loadPage() {
    pageIndex = 1
    val response = client.fetchCallRecords(pageIndex)
    handleResponse(response)
    processState(ListDataState(RefreshSuccess(response.data?.list)))
}
