/*
 * Performs login type 1 through the account repository. It emits LoggingState true before the call
 * and false after it whatever the outcome, then emits LoginSuccess with the data or LoginFailure
 * with the message.
 */
package app.login.ui

import app.state.LoggingState
import app.state.LoginFailure
import app.state.LoginSuccess

/**
 * 登录逻辑（登录方式 1）
 */
internal suspend fun passwordLogin(viewModel: LoginViewModel, account: String) {
    viewModel.emit(LoggingState(true))
    val response = viewModel.accountRepository.value.loginWith(1, account)
    viewModel.emit(LoggingState(false))
    if (response.isSuccess) {
        val data = response.data!!
        viewModel.emit(LoginSuccess(data))
    } else {
        viewModel.emit(LoginFailure(response.msg))
    }
}
