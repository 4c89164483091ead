/*
 * Fetches the global config and emits LoginConfigState only when the request succeeds with data.
 * On failure nothing is emitted, and a null displayGoogleLogin counts as true.
 */
package app.login.ui

import app.state.LoginConfigState

suspend fun fetchGlobalConfig(viewModel: LoginViewModel) {
    val response = viewModel.configRepository.value.getGlobalConfig()
    if (response.isSuccess && response.data != null) {
        // 默认情况下显示Google登录按钮，只有当配置明确设置为false时才隐藏
        val shouldDisplayGoogleSignIn = response.data?.displayGoogleLogin ?: true
        viewModel.emit(LoginConfigState(shouldDisplayGoogleSignIn))
    }
}
