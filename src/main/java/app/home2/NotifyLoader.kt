/*
 * Fetches the notify list through ApiCallWrapper and passes it to the view model as NotifyData,
 * with a null list when no response arrives.
 */
package app.home2

import app.call.util.ApiCallWrapper
import app.call.util.execute
import com.torletor.logic.http.response.yx.YxNotifyResponse
import homestate.NotifyData

suspend fun NotifyLoader(viewModel: HomeViewModel) {
    val res = ApiCallWrapper.execute {
        viewModel.apiB.getYxNotifyList()
    }.data as YxNotifyResponse?

    viewModel.update(NotifyData(res?.list))
}
