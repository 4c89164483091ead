/*
 * Reports the ad revenue fields carried by a RemoveParams through the dialog's pay repository.
 */
package app.flow

import app.callback2.RemoveParams

internal suspend fun UnlockDialog.SubmitOrderCoroutine(paramsBean: RemoveParams) {
    payRepository.reportAdRevenue(paramsBean.revenue, paramsBean.networkName, paramsBean.currency, paramsBean.adFormat)
}
