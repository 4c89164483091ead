package app.billing.purchase

import android.app.Activity
import android.content.Context
import app.billing.PayTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The one Google Play billing client of the app: connects, looks up a product, starts the purchase
 * sheet, and hands each purchase's end to PayTracker (paid purchases with their order number and JSON).
 */
object BillingHelper : PurchasesUpdatedListener {

    /** The last response code the billing service gave. */
    @JvmField
    var billingResponseCode: Int = -1

    private var client: BillingClient? = null

    @JvmStatic
    fun isConnected(): Boolean = client?.isReady == true

    @JvmStatic
    fun connect(context: Context, listener: BillingClientStateListener) {
        val billingClient = client ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { client = it }
        billingClient.startConnection(listener)
    }

    /** Asks the store for one product's details; [callback] gets the response code and the details. */
    @JvmStatic
    fun queryProductDetails(productId: String?, subscribe: Boolean, callback: (Int, List<ProductDetails>?) -> Unit) {
        val billingClient = client
        if (billingClient == null || productId.isNullOrEmpty()) {
            callback(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null)
            return
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(if (subscribe) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, list ->
            billingResponseCode = result.responseCode
            callback(result.responseCode, list)
        }
    }

    /** Opens the purchase sheet for [details]; the user id and order number go along as obfuscated ids. */
    @JvmStatic
    fun launchBillingFlow(userId: String?, orderNo: String?, activity: Activity, details: ProductDetails): BillingResult? {
        val billingClient = client ?: return null
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setObfuscatedAccountId(userId.orEmpty())
            .setObfuscatedProfileId(orderNo.orEmpty())
            .build()
        return billingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        billingResponseCode = billingResult.responseCode
        val tracker = PayTracker.instance
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach {
                tracker.track(1, it.accountIdentifiers?.obfuscatedProfileId, it.originalJson)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> tracker.track(3, "", billingResult.debugMessage)
            else -> tracker.track(2, "", "Pay failure:" + billingResult.responseCode + "," + billingResult.debugMessage)
        }
    }
}
