/*
 * Forwards the revenue, network name, currency and ad format from params to holderB.reportRevenue.
 */
package app.blacklist

import app.callback2.RemoveParams

suspend fun sendReport(viewModel: MineViewModel, params: RemoveParams) {
    viewModel.holderB.reportRevenue(params.revenue, params.networkName, params.currency, params.adFormat)
}
