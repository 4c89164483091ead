/*
 * Sends an event's revenue, network name, currency and ad format to the repository's
 * reportRevenue.
 */
package app.ads3

import app.callback2.RemoveParams

class AdRevenueRecorder(private val event: RemoveParams) {

    suspend fun record() {
        CloseLogger.repository.reportRevenue(
            event.revenue,
            event.networkName,
            event.currency,
            event.adFormat
        )
    }
}
