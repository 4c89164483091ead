package app.ads3

import app.remote.ApiHolderB
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.uibase.route.provider.ITelephoneService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tracking.AnalyticsTracker

/**
 * The ads' shared state: the ad repository, a process-wide scope for reports that nothing waits
 * for, the placement ids of the last ad config (set by AdInitializer), and the call service that
 * keeps ads off screen during a call.
 */
object CloseLogger {

    /** The ad repository; its API services come from CoroutineUtils, which keeps them per base URL. */
    val repository: ApiHolderB
        get() = ApiHolderB(1)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var rewardAdIds: List<String>? = null
    var interstitialAdIds: List<String>? = null
    var nativeAdIds: List<String>? = null
    var splashIds: List<String>? = null

    /** The call service (ARouter provider /call/Telephone). */
    val telephoneService: Lazy<ITelephoneService> = lazy {
        ARouter.getInstance().navigation(ITelephoneService::class.java)
    }

    /** Tracks one close of a pop-up: the event [key] with the pop-up's code. */
    fun log(key: String, code: String) {
        AnalyticsTracker.trackWithMap(key, linkedMapOf("code" to code))
    }
}
