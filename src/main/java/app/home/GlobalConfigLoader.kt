package app.home

import app.call.util.ChatViewModels
import navigation.ActivityTracker
import app.response.ConfigResult

class GlobalConfigLoader(
    private val repo: MainViewModel
) {
    suspend fun load() {
        val response = repo.configRepository.fetchConfig()
        val data = response.data

        // A null response still emits ConfigResult, falling back to tab 0 and tabs 0, 3, 4.
        val mainTabIndex = data?.mainTabIndex ?: 0
        val tabControl = data?.tabControl ?: listOf(0, 3, 4)

        // Absent fields overwrite the stored values with 0 or empty text rather than keeping
        // earlier ones.
        ChatViewModels.configStore(ActivityTracker.getContext()).strategyStartTime = data?.strategyStartTime ?: 0
        ChatViewModels.configStore(ActivityTracker.getContext()).strategyCdTime = data?.strategyCdTime ?: 0
        ChatViewModels.configStore(ActivityTracker.getContext()).defaultInputText = data?.defaultInputText ?: ""

        val adConfig = data?.globalAdConfig
        repo.onEvent(ConfigResult(mainTabIndex, tabControl, adConfig))
    }
}
