/*
 * Fetches the profile through apiD and updates the view model only when a profile comes back.
 * Otherwise the existing state is left unchanged.
 */
package app.home2

import app.call.util.ApiCallWrapper
import app.call.util.execute
import com.torletor.logic.http.response.profile.Profile
import homestate.ProfileData

suspend fun ProfileLoader(viewModel: HomeViewModel) {
    val res = ApiCallWrapper.execute {
        viewModel.apiD.getProfile()
    }.data as Profile?

    res?.let {
        viewModel.update(ProfileData(it))
    }
}
