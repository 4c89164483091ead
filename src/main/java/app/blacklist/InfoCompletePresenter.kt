package app.blacklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.ApiHolderD
import kotlinx.coroutines.flow.MutableSharedFlow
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

    /** [handler] gets every state from now on, on the main thread, while this view model lives. */
    fun observeState(handler: (Any?) -> Unit) {
        viewModelScope.launch {
            states.collect { handler(it) }
        }
    }

    /** Loads the question of [infoType]. */
    fun load(infoType: Int) {
        viewModelScope.launch { loadCompleteInfo(this@InfoCompletePresenter, infoType) }
    }

    /** Saves answer [id] to the question of [infoType]. */
    fun save(infoType: Int, id: Int) {
        viewModelScope.launch { loadUserInfo(this@InfoCompletePresenter, infoType, id) }
    }
}
