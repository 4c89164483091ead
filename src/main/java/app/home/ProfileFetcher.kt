/*
 * Fetches the profile and publishes it as state; a response without data publishes nothing.
 */
package app.home

import app.response.UpdatePersonInfo

class ProfileFetcher(
    private val repo: MainViewModel
) {
    suspend fun run() {
        val response = repo.userRepository.fetchProfile()

        response.data?.let { data ->
            repo.processState(UpdatePersonInfo(data))
        }
    }
}
