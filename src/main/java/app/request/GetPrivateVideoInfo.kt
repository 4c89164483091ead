/*
 * Value request carrying the video id to fetch private video info for.
 */
package app.request

import app.sort.AnalyticsState

data class GetPrivateVideoInfo(val videoId: String): AnalyticsState()
