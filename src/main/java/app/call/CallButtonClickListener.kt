/*
 * Dispatches clicks on call controls to the shared CallingState by kind. Kind 0 opens the unlock
 * dialog on the UI thread, 1 opens a store code dialog, 2 switches camera, 3 toggles the
 * microphone and any other kind toggles the camera.
 */
package app.call

import android.view.View
import app.core.ServiceLocator
import app.common.gone
import com.torletor.uibase.route.provider.IStoreService

class CallButtonClickListener(private val holder: CallingState, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val host = holder.activity
                host.runOnUiThread {
                    holder.showUnlockDialog()
                }
            }

            1 -> {
                val tag = v.tag
                // The view's tag selects the dialog code. A null or non-String tag skips the
                // dialog, but the recharge tip is still hidden.
                if (tag != null && tag is String) {
                    ServiceLocator.get(IStoreService::class.java).showCodeDialog(tag, null)
                }
                holder.binding.llRechargeTip.gone()
            }

            2 -> {
                holder.switchCamera()
            }

            3 -> {
                holder.toggleMicrophone()
            }

            else -> {
                holder.toggleCamera()
            }
        }
    }

}
