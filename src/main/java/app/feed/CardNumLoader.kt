/*
 * Fetches card number data from the profile repository and pushes the number and show style into
 * the feed view model as a CardNumResult.
 */
package app.feed

import app.result2.CardNumResult
import com.torletor.logic.http.response.profile.CardNum

class CardNumLoader(private val viewModel: FeedViewModel) {

    suspend fun load() {
        val repository = viewModel.profileRepository

        val resultY = repository.fetchCardNum()

        if (resultY.data != null) {
            // The cast throws if data holds something other than CardNum; null data skips the
            // update.
            val cardNum = (resultY.data as CardNum).cardNum
            val showStyle = (resultY.data as CardNum).showStyle

            val updateEvent = CardNumResult(
                cardNum, showStyle
            )

            viewModel.processState(updateEvent)
        }
    }
}
