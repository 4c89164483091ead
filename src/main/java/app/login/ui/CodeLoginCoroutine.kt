/*
 * Performs login type 3 through the account repository. It emits LoggingState true before the call
 * and false after it whatever the outcome, then emits LoginSuccess with the returned data or
 * LoginFailure with the response message.
 */
package app.login.ui

import app.state.LoggingState
import app.state.LoginFailure
import app.state.LoginSuccess

/**
 * 登录逻辑（登录方式 3）
 */
internal suspend fun codeLogin(viewModel: LoginViewModel, account: String) {
    viewModel.emit(LoggingState(true))
    val response = viewModel.accountRepository.value.loginWith(3, account)
    viewModel.emit(LoggingState(false))
    if (response.isSuccess) {
        val data = response.data!!
        viewModel.emit(LoginSuccess(data))
    } else {
        viewModel.emit(LoginFailure(response.msg))
    }
}
