/*
 * Fetches one user's detail through apiB and publishes it as anchor info, which holds null when
 * the response has no data.
 */
package app.feed

import app.result2.AnchorInfo
import com.torletor.logic.http.response.user.UserDetail

class LoadUserDetailAction(
    private val repository: AnchorDetailViewModel,
    private val userId: Long,
) {
    suspend operator fun invoke() {
        val response = repository.apiB.loadUserDetail(userId)
        repository.processState(AnchorInfo(response.data as UserDetail?))
    }
}
