/*
 * Runs the profile request through execute and emits the profile on success; the cast allows a
 * null profile, and failures emit nothing.
 */
package app.blacklist

import com.torletor.logic.http.response.profile.Profile
import app.call.util.execute
import state.MeUserState as ProfileEvent
import app.remote.EmptyPostAltContinuation

suspend fun loadProfile(viewModel: MineViewModel) {
    val response = execute { EmptyPostAltContinuation(viewModel.holderD) }
    if (response.isSuccess) {
        viewModel.emit(ProfileEvent(response.data as Profile?))
    }
}
