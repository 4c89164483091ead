/*
 * Fetches the list page and updates the view model with YxPageData. A missing response yields an
 * empty page name and a null list.
 */
package app.home2

import app.call.util.ApiCallWrapper
import app.call.util.execute
import com.torletor.logic.http.response.yx.YxResponse
import homestate.YxPageData

suspend fun PageLoader(viewModel: HomeViewModel) {
    val res = ApiCallWrapper.execute {
        viewModel.apiB.getYxList()
    }.data as YxResponse?

    viewModel.update(YxPageData(res?.pageName ?: "", res?.list))
}
