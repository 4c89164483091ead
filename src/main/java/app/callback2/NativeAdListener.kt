package app.callback2

import app.billing.purchase.BillingHelper
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Listener for tracking native ad lifecycle events and firing revenue callbacks.
 *
 * @property callback Receives the ad's revenue information and billing result codes.
 */
class NativeAdListener(val callback: (Any) -> Unit) : ATNativeEventListener, AcknowledgePurchaseResponseListener {

    /**
     * Called when an ad is clicked (no action needed).
     *
     * @param entity The current ad info entity.
     */
    override fun onAdClicked(
        view: ATNativeAdView?,
        entity: ATAdInfo?
    ) {
    }

    /**
     * Stores the billing result's code and forwards it to the callback.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

        // The code is stored before the callback runs, so the callback already sees the updated
        // BillingHelper.billingResponseCode.
        BillingHelper.billingResponseCode = billingResult.responseCode

       // The callback receives an Int here but an AdInfo on impression, so receivers must check
       // the runtime type.
       callback.invoke(billingResult.responseCode)

    }


    /**
     * Called when the ad is impressed. Passes the ad's revenue info to the callback.
     *
     * @param atAdInfo The current ad info entity.
     */
    override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
        // Null ad fields become empty strings, and publisherRevenue is converted to Double for
        // AdInfo.
        callback?.invoke(
            AdInfo(
                countryCode = atAdInfo.country.orEmpty(),
                revenue = atAdInfo.publisherRevenue.toDouble(),
                networkName = atAdInfo.networkName.orEmpty(),
                adUnitld = atAdInfo.networkPlacementId.orEmpty(),
                adFormat = atAdInfo.format.orEmpty(),
                currency = atAdInfo.currency.orEmpty()
            )
        )
    }

    /**
     * Called when video playback ends for this native ad (no action needed).
     */
    override fun onAdVideoEnd(view: ATNativeAdView?) {
    }

    /**
     * Called during video playback progress (no action needed).
     */
    override fun onAdVideoProgress(
        view: ATNativeAdView?,
        currentTime: Int
    ) {
    }

    /**
     * Called when video playback starts for this native ad (no action needed).
     */
    override fun onAdVideoStart(view: ATNativeAdView?) {
    }
}
