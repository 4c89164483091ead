/*
 * Submits an info type and a user id as JSON through SubmitJsonToSession on presenter.holderD.
 * Success emits DoneEvent; failure emits ErrorEvent with the response message.
 */
package app.blacklist

import app.call.util.execute
import state.DoneEvent
import state.Error as ErrorEvent
import app.remote.ImageLoader.newJsonObject
import app.remote.SubmitJsonToSession

suspend fun loadUserInfo(presenter: InfoCompletePresenter, infoType: Int, userId: Int) {
    // For infoType 2 and userId 15 the body is {"info_type": 2, "id": 15}.
    val body = newJsonObject()
        .put("info_type", infoType)
        .put("id", userId)
    val response = execute { SubmitJsonToSession(presenter.holderD, body) }
    if (response.isSuccess) {
        presenter.emit(DoneEvent)
    } else {
        presenter.emit(ErrorEvent(response.msg))
    }
}
