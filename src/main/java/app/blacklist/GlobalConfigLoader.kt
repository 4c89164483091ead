package app.blacklist

import com.torletor.logic.http.response.config.GlobalConfig
import app.event.GlobalConfigEvent

suspend fun loadGlobalConfig(viewModel: LoginResult) {
    val response = viewModel.holderA.fetchConfig()
    // A null body emits nothing rather than failing the cast.
    if (response.data != null) {
        viewModel.emit(GlobalConfigEvent(response.data as GlobalConfig))
    }
}
