/*
 * Routes a product purchase to Google billing, Paytm, a UPI app or a web payment page, and reports
 * the outcome through one shared callback. pay chooses the path from the stored role: role 4 goes
 * to startPay with the fixed Google payment, and every other role goes to a chooser. launchPay
 * turns the chosen Payment into a PayInfo, either through buildPayInfo and fetchOrder or straight
 * to a web URL, records its order number in PayTracker and starts the matching app or activity. It
 * also registers this object as PayTracker's listener; the fail and cancel handlers dismiss
 * loadingDialog, invoke callback and emit a PayEvent. callback, loadingDialog and AnalyticsState
 * are shared by the whole process, so each new pay call replaces the callback of the one before.
 */
package app.pay

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.sort.AnalyticsState
import app.datastore.flow.PayChannel
import app.remote.PaymentApi
import app.billing.PayInfo
import app.billing.PayListener
import app.billing.purchase.PayStatusCoroutine
import app.billing.PayTracker
import app.call.util.ApiCallWrapper
import app.provider.ActivityProvider
import navigation.ActivityTracker
import app.core.PayConfig
import navigation.PayLoader
import app.event.PayEvent
import app.scheduler.EventEmitter
import app.scheduler.ToastHelper
import com.torletor.logic.http.response.pay.Order
import com.torletor.logic.http.response.pay.Payment
import com.torletor.logic.http.response.product.Product
import com.torletor.store.NewWebPayActivity
import app.events.PaySuccessEvent
import dialog.RechargeSuccessDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object PayManager : PayListener {

    /**
     * pay and startPay set this, and fetchOrder, launchPay, onPayFail and onPayCancel read it.
     * Only one purchase's callback is held at a time, and startPayment sets it to null.
     */
    @JvmField
    var callback: ((Boolean, String) -> Unit)? = null

    /**
     * pay and fetchOrder show this. launchPay dismisses it once the PayInfo is built, fetchOrder
     * dismisses it when the order fails, and onPayFail and onPayCancel dismiss it too.
     */
    @JvmField
    val loadingDialog: PayLoader = PayLoader()

    @JvmField
    val api: PaymentApi = PaymentApi()

    /** The order check that follows a payment. */
    @JvmField
    val loader: PayResultLoader = PayResultLoader()

    /**
     * pay uses this fixed Payment for role 4 users and hands it to startPay in place of a payment
     * the user picks.
     */
    @JvmField
    val googlePayment: Payment = Payment("Google Pay", "GP Pay", 1, "", 1, null)

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main runs the launched
     * blocks on the UI thread. This scope is not tied to any activity's lifecycle.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun startPay(
        mainActivity: FragmentActivity,
        product: Product,
        payment: Payment,
        callback: ((Boolean, String) -> Unit)?
    ) {
        // This overwrites callback even when pay has just set it. The PaymentSelector block runs
        // in the activity's lifecycleScope, so it is cancelled if that activity is destroyed.
        this.callback = callback
        mainActivity.lifecycleScope.launch(block = PaymentSelector(mainActivity, product, payment))
    }

    /**
     * 支付入口 - 根据 role 分发
     *
     * role=4 直接支付（渠道单一），走 google pay
     */
    @JvmStatic
    fun pay(mainActivity: FragmentActivity?, product: Product, callback: ((Boolean, String) -> Unit)?) {
        // A null activity returns before callback is replaced or the dialog is shown, so the
        // previous callback stays in place.
        mainActivity ?: return
        this.callback = callback
        val dialog = loadingDialog
        dialog.showDialog(mainActivity, null)

        // The role defaults to "1" when nothing is stored, so only an explicit "4" takes the
        // direct Google Pay path.
        val role = ActivityProvider.userPreferences(mainActivity).getString("role", "1")
        if (role == "4") {
            startPay(mainActivity, product, googlePayment, callback)
            // In this branch the dialog is dismissed as soon as startPay returns. The chooser
            // branch leaves it showing.
            dialog.dismiss()
        } else {
            mainActivity.lifecycleScope.launch(block = PaymentChooser(callback, mainActivity, product))
        }
    }

    /**
     * A product bought from a pop-up: paid as any product (by role, through the chooser or Google
     * Pay); [channel] is where the purchase started, kept as the analytics' pay source. The 20100,
     * 20200, 20300 and 20301 pop-ups close themselves on the PaySuccessEvent that the order check
     * sends; the others stay open until the user closes them.
     */
    @JvmStatic
    fun startPayment(mainActivity: FragmentActivity?, product: Product, channel: PayChannel) {
        // The name is lowercased with Locale.ROOT, so the stored pay source is the same whatever
        // the device language; for example, a Turkish locale would otherwise turn "I" into a
        // dotless "ı".
        AnalyticsState.paySource = channel.name.lowercase(Locale.ROOT)
        // A null callback is passed, which clears any callback an earlier purchase left behind.
        pay(mainActivity, product, null)
    }

    /** A VIP product (a subscription) is paid as any product: by role, through the chooser or Google Pay. */
    @JvmStatic
    fun startSubscription(mainActivity: FragmentActivity?, product: Product, callback: ((Boolean, String) -> Unit)?) =
        pay(mainActivity, product, callback)

    @JvmStatic
    fun buildWebPayUrl(
        token: String?,
        payment: String?,
        id: String?,
        pageLocation: String?,
        root: String?
    ): String {
        // The query parameters are appended in a fixed order, and a null argument is appended as
        // the text "null". For example, token "t", payment "3", id "42", pageLocation "home" and
        // root "r" give WEB_URL +
        // "/h5/payment/transaction?app_id=…&app_key=…&token=t&payment=3&id=42&page_location=home&root=r".
        val webUrl = PayConfig.WEB_URL

        val appId = PayConfig.appId()
        val appKey = PayConfig.appKey()
        return buildString {
            append(webUrl)
            append("/h5/payment/transaction?app_id=")
            append(appId)
            append("&app_key=")
            append(appKey)
            append("&token=")
            append(token)
            append("&payment=")
            append(payment)
            append("&id=")
            append(id)
            append("&page_location=")
            append(pageLocation)
            append("&root=")
            append(root)
        }
    }

    /**
     * 打开第三方支付
     */
    suspend fun launchPay(fragmentActivity: FragmentActivity, product: Product, payment: Payment) {
        // payment.type chooses how the PayInfo is built. Type 1 goes through buildPayInfo, which
        // requests a server order first. Type 2 goes straight to a web payment page without
        // requesting an order. Any other type gives null and ends in the failure branch at the
        // bottom.
        val payInfo = when (payment.type) {

            1 -> buildPayInfo(fragmentActivity, product, payment)
            2 -> {

                // 网页支付，需要token
                val userStore = ActivityProvider.userPreferences(fragmentActivity)
                val url = buildWebPayUrl(
                    userStore.token,
                    payment.settleStyle.toString(),
                    product.id.toString(),
                    AnalyticsState.source,
                    AnalyticsState.root
                )
                // This PayInfo sets no orderNo, so the pending-order entry below records PayInfo's
                // default orderNo.
                PayInfo().apply {
                    skuId = product.id.toString()
                    webPayUrl = url
                    payType = 4
                    source = AnalyticsState.source
                }
            }
            else -> null
        }

        // 收起加载弹窗，支付逻辑继续走
        loadingDialog.dismiss()

        // 支付信息有效才走支付逻辑
        if (payInfo != null) {
            // 支付信息追踪
            val tracker = PayTracker.instance

            // Clearing and adding under the same lock leaves the set holding only this order. Code
            // that locks the same collection never sees it empty between the two calls.
            synchronized(tracker.pendingOrders()) {
                tracker.pendingOrders().clear()
                // 记录当前订单号
                tracker.pendingOrders().add(payInfo.orderNo)
            }

            // 添加监听
            tracker.setListener(this)
            when (payInfo.payType) {
                1 -> {
                    // Google billing runs PayStatusCoroutine on the tracker's own scope with the
                    // IO dispatcher, not in the activity's scope.
                    tracker.scope.launch(
                        Dispatchers.IO,
                        block = { PayStatusCoroutine(tracker, fragmentActivity, payInfo).run() }
                    )
                }

                2 -> {
                    // 比较已安装的 Paytm 版本与 8.6.0，取不到版本时按不低于处理
                    val paytmVersion = getPaytmVersion(fragmentActivity)
                    // Segments are compared as text until the first one that differs, and that
                    // pair is then compared as integers. "8.5.2" gives 5 vs 6, so -1 and the older
                    // launch. "8.10.0" gives 10 vs 6, so 1 and the newer launch. "8.6" vs "8.6.0"
                    // matches over two parts, then the lengths give 2 - 3, so -1 and the older
                    // launch. An unreadable version gives 1, which counts as newer.
                    val signum = if (!paytmVersion.isNullOrEmpty()) {
                        val installedParts = paytmVersion.split(".").toTypedArray()
                        val requiredParts = "8.6.0".split(".").toTypedArray()
                        var i = 0
                        while (i < installedParts.size && i < requiredParts.size
                            && installedParts[i].equals(requiredParts[i], ignoreCase = true)
                        ) {
                            i++
                        }
                        if (i < installedParts.size && i < requiredParts.size) {
                            Integer.signum(installedParts[i].toInt().compareTo(requiredParts[i].toInt()))
                        } else {
                            Integer.signum(installedParts.size - requiredParts.size)
                        }
                    } else {
                        1
                    }
                    val newPaytm = signum >= 0
                    // payData is parsed as a URI whose query must carry amount, orderId, txnToken
                    // and mid. If any of them is missing or empty, no Paytm screen is opened and
                    // goPay stays false.
                    val parse = Uri.parse(payInfo.payData)
                    val price = parse.getQueryParameter("amount")
                    val orderId = parse.getQueryParameter("orderId")
                    val txnToken = parse.getQueryParameter("txnToken")
                    val mid = parse.getQueryParameter("mid")
                    var goPay = false
                    // Newer Paytm versions get the values as flat extras on
                    // AJRRechargePaymentActivity. Older versions get them inside a "bill" Bundle
                    // on AJRJarvisSplash, with the amount converted to a Double.
                    if (newPaytm) {
                        if (!price.isNullOrEmpty()
                            && !orderId.isNullOrEmpty()
                            && !txnToken.isNullOrEmpty()
                            && !mid.isNullOrEmpty()
                        ) {
                            goPay = true
                            val rechargeIntent = Intent().apply {
                                component = ComponentName(
                                    "net.one97.paytm",
                                    "net.one97.paytm.AJRRechargePaymentActivity"
                                )
                                putExtra("paymentmode", 2)
                                putExtra("enable_paytm_invoke", true)
                                putExtra("paytm_invoke", true)
                                putExtra("price", price)
                                putExtra("nativeSdkEnabled", true)
                                putExtra("orderid", orderId)
                                putExtra("txnToken", txnToken)
                                putExtra("mid", mid)
                            }
                            // The result returns to this activity's onActivityResult with request
                            // code 9999, as it also does for the older-version launch below.
                            fragmentActivity.startActivityForResult(rechargeIntent, 9999)
                        }
                    } else if (!price.isNullOrEmpty()
                        && !orderId.isNullOrEmpty()
                        && !txnToken.isNullOrEmpty()
                        && !mid.isNullOrEmpty()
                    ) {
                        goPay = true
                        val splashIntent = Intent()
                        val bundle = Bundle().apply {
                            putDouble("nativeSdkForMerchantAmount", price.toDouble())
                            putString("orderid", orderId)
                            putString("txnToken", txnToken)
                            putString("mid", mid)
                        }
                        splashIntent.apply {
                            component = ComponentName(
                                "net.one97.paytm",
                                "net.one97.paytm.AJRJarvisSplash"
                            )
                            putExtra("paymentmode", 2)
                            putExtra("bill", bundle)
                        }
                        fragmentActivity.startActivityForResult(splashIntent, 9999)
                    }

                    // resultIntent carries only nativeSdkForMerchantMessage, so response is null
                    // and the outer else branch runs. That branch dispatches a failure for the
                    // current order with the message "Not Launch PayTm".
                    if (!goPay) {
                        // 模拟支付失败的数据
                        val resultIntent = Intent().apply {
                            putExtra(
                                "nativeSdkForMerchantMessage",
                                "Not Launch PayTm"
                            )
                        }
                        try {
                            val response = resultIntent.getStringExtra("response")
                            if (!response.isNullOrEmpty()) {
                                val json = JSONObject(response)
                                val status = json.getString("STATUS")
                                val resultOrderId = json.getString("ORDERID")
                                if (!status.isNullOrEmpty() && status == "TXN_SUCCESS") {
                                    tracker.dispatchResult(1, 2, resultOrderId, response)
                                } else {
                                    var pay_message = resultIntent.getStringExtra("nativeSdkForMerchantMessage")
                                    if (pay_message.isNullOrEmpty()) {
                                        pay_message = "Pay Error"
                                    }
                                    tracker.dispatchResult(2, 2, tracker.currentOrderNo(), pay_message)
                                }
                            } else {
                                var pay_message = resultIntent.getStringExtra("nativeSdkForMerchantMessage")
                                if (pay_message.isNullOrEmpty()) {
                                    pay_message = "Pay Error"
                                }
                                tracker.dispatchResult(2, 2, tracker.currentOrderNo(), pay_message)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            tracker.dispatchResult(2, 2, tracker.currentOrderNo(), "Parse Result Error")
                        }
                    }

                }

                3 -> {
                    val upiUrl = payInfo.payData
                    var launchUpi = false
                    try {
                        if (!upiUrl.isNullOrEmpty()) {
                            launchUpi = true
                            // The chooser lets the user pick any app that handles the UPI URL, and
                            // the result returns with request code 8888. Any exception while
                            // parsing or starting resets launchUpi, so the failure branch below
                            // runs.
                            val upiIntent = Intent("android.intent.action.VIEW", Uri.parse(upiUrl))
                            upiIntent.setData(Uri.parse(upiUrl))
                            fragmentActivity.startActivityForResult(Intent.createChooser(upiIntent, "Pay with"), 8888)
                        }
                    } catch (e: Exception) {
                        launchUpi = false
                    }
                    // Here response is "Not Launch UPI", which does not contain "success", so a
                    // failure carrying that text is dispatched for the current order.
                    if (!launchUpi) {
                        val resultIntent = Intent().apply {
                            putExtra("response", "Not Launch UPI")
                        }
                        val response = resultIntent.getStringExtra("response")
                        if (response?.lowercase(Locale.ENGLISH)?.contains("success") == true) {
                            tracker.dispatchResult(1, 3, tracker.currentOrderNo(), response)
                        } else {
                            var pay_message2 = response
                            if (pay_message2.isNullOrEmpty()) {
                                pay_message2 = "Pay Error"
                            }
                            tracker.dispatchResult(2, 3, tracker.currentOrderNo(), pay_message2)
                        }
                    }
                }

                4 -> {
                    // The web page activity is started without a request code, unlike Paytm and
                    // UPI, so no activity result for it comes back to the caller.
                    val webPayIntent = Intent(fragmentActivity, NewWebPayActivity::class.java)
                    webPayIntent.putExtra("pay_url", payInfo.webPayUrl)
                    webPayIntent.putExtra("source", payInfo.source)
                    fragmentActivity.startActivity(webPayIntent)
                }

                else -> throw IllegalArgumentException("无效的支付方式")
            }
        } else {
            // A null PayInfo can come from an unknown payment.type, from a missing order or from
            // an unhandled settleStyle. It emits FAIL and reports "Pay is Null". The loading
            // dialog has already been dismissed above.
            EventEmitter.emit(PayEvent.FAIL)
            callback?.invoke(false, "Pay is Null")
        }
    }

    /**
     * 支付参数组装
     */
    suspend fun buildPayInfo(
        fragmentActivity: FragmentActivity,
        product: Product,
        payment: Payment
    ): PayInfo? {
        // fetchOrder runs before settleStyle is checked, so an order is requested even for styles
        // that the when below turns into null.
        val order = fetchOrder(fragmentActivity, product, payment)
        // settleStyle selects the route. Every style needs the order and returns null without it,
        // since fetchOrder has then already reported the failure to the caller. Styles 3, 4 and 7
        // build a web URL.
        return when (payment.settleStyle) {
            1 -> {
                if (order != null) {
                    // Google billing uses the product's google value as skuId, not its id, and the
                    // order number the tracker records comes from the order.
                    val isSubscribe = product.isSubscribe
                    val google = product.google
                    val accountStore = ActivityProvider.userPreferences(fragmentActivity)
                    val userId = accountStore.uid.toString()
                    PayInfo().apply {
                        subscribe = isSubscribe
                        skuId = google
                        this.userId = userId
                        orderNo = order.orderNo
                        payType = 1
                    }
                } else {
                    null
                }
            }

            2 -> {
                if (order != null) {
                    val accountStore = ActivityProvider.userPreferences(fragmentActivity)
                    val url = buildWebPayUrl(
                        accountStore.token, payment.settleStyle.toString(), product.id.toString(),
                        AnalyticsState.source, AnalyticsState.root
                    )
                    PayInfo().apply {
                        skuId = product.id.toString()
                        userId = ActivityProvider.userPreferences(fragmentActivity).uid.toString()
                        orderNo = order.orderNo.toString()
                        webPayUrl = url
                        payData = order.orderString.toString()
                        // Paytm is chosen only when its version can be read; otherwise payType 4
                        // sends the user to the web URL built above. payData holds
                        // order.orderString, which launchPay parses for amount, orderId, txnToken
                        // and mid.
                        payType = if (getPaytmVersion(fragmentActivity)
                                .isNullOrEmpty()
                        ) 4 else 2
                    }
                } else {
                    null
                }
            }

            // Styles 3, 4 and 7 build the same web PayInfo, and none of them sets orderNo or
            // userId.
            3 -> if (order == null) null else {
                val url = buildWebPayUrl(
                    ActivityProvider.userPreferences(fragmentActivity).token,
                    payment.settleStyle.toString(),
                    product.id.toString(),
                    AnalyticsState.source,
                    AnalyticsState.root
                )
                PayInfo().apply {
                    skuId = product.id.toString()
                    webPayUrl = url
                    payType = 4
                    source = AnalyticsState.source
                }
            }

            4 -> if (order == null) null else {
                val url = buildWebPayUrl(
                    ActivityProvider.userPreferences(fragmentActivity).token,
                    payment.settleStyle.toString(),
                    product.id.toString(),
                    AnalyticsState.source,
                    AnalyticsState.root
                )
                PayInfo().apply {
                    skuId = product.id.toString()
                    webPayUrl = url
                    payType = 4
                    source = AnalyticsState.source
                }
            }

            // UPI: payType 3 makes launchPay open payData, which is order.orderString, as a URI
            // through an app chooser.
            6 -> {
                if (order != null) {
                    PayInfo().apply {
                        skuId = product.id.toString()
                        userId = ActivityProvider.userPreferences(fragmentActivity).uid.toString()
                        orderNo = order.orderNo.toString()
                        payData = order.orderString.toString()
                        payType = 3
                    }
                } else {
                    null
                }
            }

            7 -> if (order == null) null else {
                val url = buildWebPayUrl(
                    ActivityProvider.userPreferences(fragmentActivity).token,
                    payment.settleStyle.toString(),
                    product.id.toString(),
                    AnalyticsState.source,
                    AnalyticsState.root
                )
                PayInfo().apply {
                    skuId = product.id.toString()
                    webPayUrl = url
                    payType = 4
                    source = AnalyticsState.source
                }
            }

            else -> null
        }
    }

    /**
     * 生成支付订单
     */
    suspend fun fetchOrder(fragmentActivity: FragmentActivity, commodity: Product, payment: Payment): Order? {
        // On success the dialog stays up until launchPay dismisses it. Only the failure branch
        // below dismisses it here.
        loadingDialog.showDialog(fragmentActivity, null)

        val source = AnalyticsState.source
        val root = AnalyticsState.root
        val anchorId = AnalyticsState.anchorId
        val api = this.api
        // With org.json, putting a null value removes the key, so a null source, root or anchor id
        // is left out of the request body.
        val jsonObject = JSONObject()
        jsonObject.put("payment", payment.settleStyle)
        jsonObject.put("id", commodity.id)
        jsonObject.put("source", source)
        jsonObject.put("root", root)
        jsonObject.put("anchor_id", anchorId)

        val result = ApiCallWrapper.call { api.preOrder(jsonObject) }

        return when {
            // A successful result must carry data of type Order; the !! operator throws if data is
            // null.
            result.isSuccess -> result.data!! as Order
            else -> {
                EventEmitter.emit(PayEvent.FAIL)
                // A result msg of "x" reaches the caller as "Order is Null:x", and a FAIL event is
                // emitted alongside it.
                callback?.invoke(false, "Order is Null:" + result.msg)
                loadingDialog.dismiss()
                null
            }
        }
    }

    /**
     * The toast is shown on ActivityTracker.topActivity, not on the activity that was passed to
     * pay.
     */
    override fun onPayFail(type: Int, message: String?) {
        // 先关闭 loading
        loadingDialog.dismiss()
        // 通知调用方
        callback?.invoke(false, "onPayFail:$message")
        EventEmitter.emit(PayEvent.FAIL)
        ToastHelper.show(ActivityTracker.topActivity, "Pay Fail")
    }

    /**
     * Only type 1 launches OrderSubmitErrorHandler with message and status_msg, while
     * ShowPaymentLambda is launched for every type. Unlike the fail and cancel handlers, nothing
     * here dismisses loadingDialog or invokes callback directly.
     */
    override fun onPaySuccess(type: Int, message: String?, status_msg: String?) {
        if (type == 1) {
            scope.launch(block = OrderSubmitErrorHandler(message, status_msg))
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ShowPaymentLambda(null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * This follows the same steps as onPayFail but prefixes "onPayCancel:" and emits CANCEL
     * instead of FAIL.
     */
    override fun onPayCancel(type: Int, message: String?) {
        loadingDialog.dismiss()
        callback?.invoke(false, "onPayCancel:$message")
        EventEmitter.emit(PayEvent.CANCEL)
        ToastHelper.show(ActivityTracker.topActivity, "Pay Cancel")
    }

    /** The installed Paytm app's version name, or null when it is not installed. */
    @JvmStatic
    fun getPaytmVersion(context: android.content.Context): String? =
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The catch
            // turns that exception, and any other, into null, and versionName itself may also be
            // null.
            context.packageManager.getPackageInfo("net.one97.paytm", 0).versionName
        } catch (e: Exception) {
            null
        }
}
