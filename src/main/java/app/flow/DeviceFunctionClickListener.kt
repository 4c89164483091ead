package app.flow

import android.view.View

internal class DeviceFunctionClickListener(private val owner: UnlockDeviceFunctionDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 only closes. Action 1 (free for VIP) goes through unlockListener and any other
        // value (the paid unlock) through payListener. The dialog closes in every case, even when functionInfo or the listener is
        // null.
        when (action) {
            0 -> {
                owner.dismissSafely()
            }
            1 -> {
                owner.functionInfo?.let { info ->
                    owner.unlockListener?.invoke(info)
                }
                owner.dismissSafely()
            }
            else -> {
                owner.functionInfo?.let { info ->
                    owner.payListener?.invoke(info)
                }
                owner.dismissSafely()
            }
        }
    }
}
