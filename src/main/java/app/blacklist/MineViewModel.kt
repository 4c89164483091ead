package app.blacklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.list.UiState
import app.call.util.execute
import app.profile.action.AdRevenue
import app.profile.action.EnterMineAction
import app.profile.action.GlobalConfigAction
import app.profile.action.MineAction
import app.profile.action.RefreshProfileAction
import app.remote.ApiHolderB
import app.remote.ApiHolderD
import app.remote.ImageLoader
import com.torletor.http.ApiResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repo.ConfigRepository
import repo.queryConfig

/**
 * View model of the mine tab: loads the profile (loadProfile) and the global config
 * (loadGlobalConfig) and hands each result to the state observer.
 */
class MineViewModel : ViewModel() {

    /** config/global */
    val holderA = ConfigRepository()

    /** profile/info */
    val holderD = ApiHolderD()

    /** ad/revenue */
    val holderB = ApiHolderB()

    private val states = MutableSharedFlow<UiState>(extraBufferCapacity = 16)

    suspend fun emit(state: UiState) {
        states.emit(state)
    }

    private var observeJob: Job? = null

    /** [handler] gets every state from now on, on the main thread, while this view model lives. */
    fun observeState(handler: (Any) -> Unit) {
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            states.collect { handler(it) }
        }
    }

    fun dispatch(action: MineAction) {
        viewModelScope.launch {
            when (action) {
                is RefreshProfileAction -> loadProfile(this@MineViewModel)
                is EnterMineAction, is GlobalConfigAction -> loadGlobalConfig(this@MineViewModel)
                is AdRevenue -> sendReport(this@MineViewModel, action.adInfo)
                else -> {}
            }
        }
    }
}

/** Fetches the global config (ConfigApi config/global). */
suspend fun ConfigRepository.fetchConfig(): ApiResponse<*> = execute { queryConfig(ImageLoader.newJsonObject()) }
