/*
 * Requests a token and reports it as an update event, or reports a login failure event.
 */
package app.home

import app.response.LoginFailure
import app.response.UpdateTokenSuccess

class LoginAction(
    private val repo: UserEventViewModel
) {
    suspend fun run() {
        val response = repo.accountRepository.requestToken()

        if (response.isSuccess) {
            // A successful response without a token throws here.
            val token = response.data?.token!!
            repo.onEvent(UpdateTokenSuccess(token))
        } else {
            repo.onEvent(LoginFailure)
        }
    }
}
