/*
 * Runs the channel payment check on the IO dispatcher and suspends the caller until it finishes.
 */
package app.call.action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步校验频道
 */
suspend fun CallViewModel.joinChannelAsync(channelId: String) {
    withContext(Dispatchers.IO) {
        checkChannelPayment(channelId)
    }
}
