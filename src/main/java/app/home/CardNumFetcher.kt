/*
 * Fetches the card count and its display style and publishes them as match count state.
 */
package app.home

import app.response.MatchCountResult

class CardNumFetcher(
    private val repo: MainViewModel
) {
    suspend fun run() {
        val response = repo.userRepository.fetchCardNum()

        // A response without data publishes nothing, so the earlier state stays.
        response.data?.let { info ->
            repo.processState(
                MatchCountResult(
                    count = info.cardNum,
                    style = info.showStyle
                )
            )
        }
    }
}
