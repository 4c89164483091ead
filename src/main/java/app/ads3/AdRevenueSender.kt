/*
 * Passes revenue, network name, currency and ad format from the event to reportRevenue.
 */
package app.ads3

import app.callback2.RemoveParams

class AdRevenueSender(private val event: RemoveParams) {

    suspend fun send() {
        CloseLogger.repository.reportRevenue(
            event.revenue,
            event.networkName,
            event.currency,
            event.adFormat
        )
    }
}
