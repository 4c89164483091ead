/*
 * Handles two call-screen clicks chosen by kind. Kind 0 opens the store dialog with the video
 * player's remaining time, and any other kind hides the soft keyboard and opens the gift dialog.
 */
package app.call

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torletor.call.CallActivity
import com.torletor.uibase.route.provider.IGiftService
import com.torletor.uibase.route.provider.IStoreService
import app.core.ServiceLocator

class CallClickListener(private val activity: CallActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val left = activity.videoPlayer().leftTime()
                val bundle = Bundle()
                // The remaining time goes into the bundle under video_left_time, the same key that
                // DelayedStoreDialog uses.
                bundle.putInt("video_left_time", left)
                ServiceLocator.get(IStoreService::class.java).showCodeDialog("20301", bundle)
            }

            else -> {
                // A failure while hiding the keyboard is only printed, so the gift dialog still
                // opens.
                try {
                    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ServiceLocator.get(IGiftService::class.java).showGiftDialog(v.context, CallActionLambda(activity, 0))
            }
        }
    }

}
