/*
 * Value request carrying the video id of a private video to unlock.
 */
package app.request

import app.sort.AnalyticsState

data class UnlockPrivateVideo(val videoId: String): AnalyticsState()
