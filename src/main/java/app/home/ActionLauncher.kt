package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Launches UserEventViewModel's and MainViewModel's actions in its view-model scope (CoroutineLauncher.launch in the Java). */
object ActionLauncher {
    @JvmStatic
    fun launch(viewModel: ViewModel, action: LoginAction) {
        viewModel.viewModelScope.launch { action.run() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: AccountLoginAction) {
        viewModel.viewModelScope.launch { action.run() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: GlobalConfigLoader) {
        viewModel.viewModelScope.launch { action.load() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: CountDownLoader) {
        viewModel.viewModelScope.launch { action.load() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: ProductHomeLoader) {
        viewModel.viewModelScope.launch { action.load() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: CardNumFetcher) {
        viewModel.viewModelScope.launch { action.run() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: CallStrategyFetcher) {
        viewModel.viewModelScope.launch { action.run() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: ProfileFetcher) {
        viewModel.viewModelScope.launch { action.run() }
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, action: ChatMessageAction) {
        viewModel.viewModelScope.launch { action.run() }
    }
}
