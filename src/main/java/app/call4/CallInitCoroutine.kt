/*
 * Starts the call service setup with this review activity as host.
 */
package app.call4

import com.talmetro.review.AppReviewActivity

suspend fun AppReviewActivity.CallInitCoroutine() {
    CallServiceHelper.startCallService(this)
}
