/*
 * Loads completion info for one info type through presenter.holderD and reports the result as
 * events. Loading is switched on before the request and off after it, with either a
 * CompleteInfoEvent or an ErrorEvent carrying the response message in between.
 */
package app.blacklist

import com.torletor.logic.http.response.list.CompleteInfo
import app.call.util.execute
import state.CompleteInfoState as CompleteInfoEvent
import state.Error as ErrorEvent
import state.LoadingEvent
import app.remote.ImageLoader.newJsonObject
import app.remote.jsonPostSecondary

suspend fun loadCompleteInfo(presenter: InfoCompletePresenter, infoType: Int) {
    presenter.emit(LoadingEvent(true))
    val body = newJsonObject().put("info_type", infoType)
    val response = execute { presenter.holderD.jsonPostSecondary(body) }
    if (response.isSuccess) {
        (response.data as CompleteInfo?)?.let {
            presenter.emit(CompleteInfoEvent(it))
        }
    } else {
        presenter.emit(ErrorEvent(response.msg))
    }
    // Runs on both paths, so the loading state is always cleared.
    presenter.emit(LoadingEvent(false))
}
