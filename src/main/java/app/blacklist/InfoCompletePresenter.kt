package app.blacklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.action.InfoCompleteRequest
import app.profile.action.NextStepRequest
import app.profile.action.SaveInfoRequest
import app.remote.ApiHolderD
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.InfoCompleteState

/**
 * View model of the info-completion screens: loads a question (loadCompleteInfo) and saves the
 * picked answer (loadUserInfo), handing each state to the state observer.
 */
class InfoCompletePresenter : ViewModel() {

    /** profile/info/get and profile/info/save */
    val holderD = ApiHolderD()

    private val states = MutableSharedFlow<InfoCompleteState>(extraBufferCapacity = 16)

    suspend fun emit(state: InfoCompleteState) {
        states.emit(state)
    }

    private var observeJob: Job? = null

    /** [handler] gets every state from now on, on the main thread, while this view model lives. */
    fun observe(handler: (Any?) -> Unit) {
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            states.collect { handler(it) }
        }
    }

    /** Loads the question the request names. */
    fun load(request: NextStepRequest) = send(request)

    /** Loads a question or saves an answer. */
    fun send(request: InfoCompleteRequest) {
        viewModelScope.launch {
            when (request) {
                is NextStepRequest -> loadCompleteInfo(this@InfoCompletePresenter, request.infoType)
                is SaveInfoRequest -> loadUserInfo(this@InfoCompletePresenter, request.infoType, request.id)
            }
        }
    }
}
