package listeners

import android.net.Uri
import com.adjust.sdk.OnDeeplinkResponseListener

/**
 * Adjust's deferred deep link callback; kind 23 is the app's (SocialApp): Adjust opens the link
 * itself.
 */
class SwitchListener(private val kind: Int) : OnDeeplinkResponseListener {
    override fun launchReceivedDeeplink(deeplink: Uri?): Boolean = true
}
