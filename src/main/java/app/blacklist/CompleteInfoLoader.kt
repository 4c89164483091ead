package app.blacklist

import com.torletor.logic.http.response.list.CompleteInfo
import app.call.util.execute
import app.event.CompleteInfoEvent
import app.event.ErrorEvent
import app.event.LoadingEvent
import app.image.newJsonObject
import app.remote.JsonPostSecondary

/**
 * Brackets the request with LoadingEvent true and false so the spinner always closes, whether it
 * succeeds or fails.
 */
suspend fun loadCompleteInfo(presenter: InfoCompletePresenter, infoType: Int) {
    presenter.emit(LoadingEvent(true))
    val body = newJsonObject().put("info_type", infoType)
    val response = execute(JsonPostSecondary(presenter.holderD, body, null))
    if (response.isSuccess) {
        (response.data as CompleteInfo?)?.let {
            presenter.emit(CompleteInfoEvent(it))
        }
    } else {
        presenter.emit(ErrorEvent(response.msg))
    }
    presenter.emit(LoadingEvent(false))
}
