/*
 * Asks the settings value to verify one user and publishes a VerifyResult for either outcome: true
 * on a successful response, false otherwise.
 */
package app.feed

import app.result2.VerifyResult

class VerifyStatusAction(
    private val repository: AnchorDetailViewModel,
    private val userId: Long,
) {
    suspend operator fun invoke() {
        val settings = repository.settings.value
        val response = settings.verifyUser(userId)
        if (response.isSuccess) {
            repository.processState(VerifyResult(true))
        } else {
            repository.processState(VerifyResult(false))
        }
    }
}
