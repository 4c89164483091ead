/*
 * Handles a coin store tap in one of two modes chosen by msgType. Type 0 goes back like the system
 * back button. Any other value opens the payment orders web page, with the app id, app key and the
 * user's token in its query.
 */
package app.store.ui

import android.view.View
import com.torletor.store.CoinStoreActivity
import app.provider.ActivityProvider
import app.login.ui.AgreementPages
import app.core.PayConfig

/**
 * 商城页面点击监听器
 */
class CoinStoreClickListener(private val activity: CoinStoreActivity, private val msgType: Int) :
    android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        when (msgType) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val token = ActivityProvider.userPreferences(activity).token
                val s = "${PayConfig.WEB_URL}/v1/payment/orders?app_id=${PayConfig.appId()}&app_key=${PayConfig.appKey()}&token=${token}"
                AgreementPages.open(activity, s)
            }
        }
    }
}
