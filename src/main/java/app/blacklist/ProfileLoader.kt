package app.blacklist

import com.torletor.logic.http.response.profile.Profile
import app.call.util.execute
import app.event.ProfileEvent
import app.remote.EmptyPostAltContinuation

suspend fun loadProfile(viewModel: LoginResult) {
    // Only success emits; the profile itself may still be null.
    val response = execute(EmptyPostAltContinuation(viewModel.holderD, null))
    if (response.isSuccess) {
        viewModel.emit(ProfileEvent(response.data as Profile?))
    }
}
