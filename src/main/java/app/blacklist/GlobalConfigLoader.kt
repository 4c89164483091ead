/*
 * Fetches config from viewModel.holderA and emits it only when data is non-null; the success flag
 * is not checked.
 */
package app.blacklist

import com.torletor.logic.http.response.config.GlobalConfig
import state.GlobalConfigResult as GlobalConfigEvent

suspend fun loadGlobalConfig(viewModel: MineViewModel) {
    val response = viewModel.holderA.fetchConfig()
    if (response.data != null) {
        viewModel.emit(GlobalConfigEvent(response.data as GlobalConfig))
    }
}
