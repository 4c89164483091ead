/*
 * Forwards an ad's revenue, network name, currency and format to the payment repository.
 */
package app.flow

import app.callback2.AdInfo

/**
 * 上报广告收益
 */
internal suspend fun PayDialog.requestPay(it: AdInfo) {
    paymentRepository.reportRevenue(
        it.revenue, it.networkName, it.currency, it.adFormat)
}
