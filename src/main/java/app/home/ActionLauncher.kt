package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Launches UserEventViewModel's actions in its view-model scope (CoroutineLauncher.launch in the Java). */
object ActionLauncher {
    @JvmStatic
    fun launch(viewModel: ViewModel, action: LoginAction) {
        viewModel.viewModelScope.launch { action.run() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: AccountLoginAction) {
        viewModel.viewModelScope.launch { action.run() }
    }
}
