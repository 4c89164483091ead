package app.chat.media

import androidx.lifecycle.viewModelScope
import app.call.list.StateViewModel
import app.call.list.UiState
import app.remote.ApiHolderB
import app.request.GetPrivateVideoInfo
import app.request.UnlockPrivateVideo
import kotlinx.coroutines.launch

/**
 * The private video screen's view model: loads the video's info (PrivateVideoFetcher) and unlocks it
 * (VideoAccessChecker); each result goes to the screen's observer.
 */
class ChatMessageAction : StateViewModel() {

    val apiHolder = ApiHolderB(6)

    fun sendIntent(intent: Any) {
        when (intent) {
            is GetPrivateVideoInfo -> viewModelScope.launch { PrivateVideoFetcher(this@ChatMessageAction, intent.videoId).fetch() }
            is UnlockPrivateVideo -> viewModelScope.launch { VideoAccessChecker(this@ChatMessageAction, intent.videoId).check() }
        }
    }

    suspend fun handleResult(result: UiState) = processState(result)

    /** [observer] gets each result, on the main thread. */
    fun observeState(observer: (Any) -> Any) = launchAction { state -> observer(state!!) }
}
