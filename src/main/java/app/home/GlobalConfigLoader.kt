/*
 * Loads the global config, stores the strategy timings and the default input text in config
 * preferences, then publishes the tab and ad settings as state.
 */
package app.home

import app.provider.ActivityProvider
import navigation.ActivityTracker
import app.response.ConfigResult

class GlobalConfigLoader(
    private val repo: MainViewModel
) {
    suspend fun load() {
        val response = repo.configRepository.fetchConfig()
        val data = response.data

        val mainTabIndex = data?.mainTabIndex ?: 0
        // Missing config falls back to tab index 0 and the tab list 0, 3, 4.
        val tabControl = data?.tabControl ?: listOf(0, 3, 4)

        // Missing timings are stored as 0, which overwrites any earlier stored values.
        ActivityProvider.configPreferences(ActivityTracker.application).putInt(data?.strategyStartTime ?: 0, "strategy_start_time")
        ActivityProvider.configPreferences(ActivityTracker.application).putInt(data?.strategyCdTime ?: 0, "strategy_cd_time")
        ActivityProvider.configPreferences(ActivityTracker.application).putString("default_input_text", data?.defaultInputText ?: "")

        val adConfig = data?.globalAdConfig
        repo.processState(ConfigResult(mainTabIndex, tabControl, adConfig))
    }
}
