/*
 * Logs in with the account and turns the result into a success or failure event on the view model.
 */
package app.home

import app.response.LoginSuccess
import app.response.LoginFailure

class AccountLoginAction(
    private val repo: UserEventViewModel,
    private val account: String
) {
    suspend fun run() {
        val response = repo.accountRepository.login(3, account)

        if (response.isSuccess) {
            // A successful response without data throws here.
            repo.onEvent(LoginSuccess(response.data!!))
        } else {
            repo.onEvent(LoginFailure)
        }
    }
}
