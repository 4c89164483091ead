/*
 * Reports the wrapped event's revenue details to reportRevenue, suspending until that call
 * returns.
 */
package app.ads3

import app.callback2.RemoveParams

class AdRevenueUploader(private val event: RemoveParams) {

    suspend fun upload() {
        CloseLogger.repository.reportRevenue(
            event.revenue,
            event.networkName,
            event.currency,
            event.adFormat
        )
    }
}
