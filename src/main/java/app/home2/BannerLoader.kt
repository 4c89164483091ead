/*
 * Fetches the banner list through ApiCallWrapper and always updates the view model with
 * BannerData, whose list is null when no response arrives.
 */
package app.home2

import app.call.util.ApiCallWrapper
import app.call.util.execute
import com.torletor.logic.http.response.list.BannerResponse
import homestate.BannerData

suspend fun BannerLoader(viewModel: HomeViewModel) {
    val res = ApiCallWrapper.execute {
        viewModel.apiB.getBannerList()
    }.data as BannerResponse?

    viewModel.update(BannerData(res?.list))
}
