/*
 * Sizes an emoji popup from window insets, treating the bottom inset left after removing the
 * navigation bar as the keyboard height. When that height changes or is zero, it either updates
 * the popup's size, keyboard state and animation delay, or marks the keyboard closed and dismisses
 * the popup.
 */
package emoji

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import dialog.ActionRunnable
import app.sdk.DisplayUtil
import java.lang.ref.WeakReference

class EmojiPopupInsetsListener(emojiPopup: EmojiPopup) : View.OnApplyWindowInsetsListener {

    /**
     * Held weakly so the listener does not keep the popup alive; once the popup is collected, the
     * insets pass through unchanged.
     */
    private val popupRef: WeakReference<EmojiPopup>
    private var lastBottom: Int = 0

    init {
        this.popupRef = WeakReference(emojiPopup)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val popup = popupRef.get() ?: return insets
        var bottom: Int
        val tb: Int
        var stableBottom: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bottom = insets.getInsets(WindowInsets.Type.ime()).bottom
            tb = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).bottom
            stableBottom = tb
        } else {
            bottom = insets.systemWindowInsetBottom
            stableBottom = insets.stableInsetBottom
        }

        // bb: bottom bar (e.g. software navigation bar) height
        val bb: Int = if (bottom >= stableBottom) {
            stableBottom
        } else {
            0
        }

        bottom -= bb
        val activity = popup.activity
        if (bottom != lastBottom || bottom == 0) {
            lastBottom = bottom
            // The keyboard threshold is 50 dp in pixels, about 150 at density 3; a bottom at or
            // below it counts as no keyboard.
            val emojiCellSize = DisplayUtil.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, activity.resources.displayMetrics) + 0.5f)
            val popupWindow = popup.popupWindow
            if (bottom > emojiCellSize) {
                val definedHeight: Int = popup.height
                if (definedHeight > 0 && popupWindow.height != definedHeight) {
                    popupWindow.height = definedHeight
                } else if (definedHeight == 0 && popupWindow.height != bottom) {
                    popupWindow.height = bottom
                }
                // A changed keyboard height gets a 250 ms animation and an unchanged one gets
                // none; the same value delays the pending-update post below.
                if (popup.keyboardHeight != bottom) {
                    popup.keyboardHeight = bottom
                    popup.animationDuration = 250
                } else {
                    popup.animationDuration = 0
                }
                val rect = Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                val portrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                // Portrait uses the right edge of the visible frame, while landscape uses the
                // configured screen width converted from dp.
                val newWidth: Int = if (portrait) rect.right else DisplayUtil.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, activity.resources.configuration.screenWidthDp.toFloat(), activity.resources.displayMetrics) + 0.5f)
                if (popupWindow.width != newWidth) {
                    popupWindow.width = newWidth
                }
                val keyboardOpen = popup.isKeyboardOpen
                if (!keyboardOpen) {
                    popup.isKeyboardOpen = true
                }
                if (popup.pendingUpdate) {
                    popup.pendingUpdate = false
                    popup.handler.postDelayed(ActionRunnable(popup, 8), popup.animationDuration.toLong())
                }
            } else {
                popup.isKeyboardOpen = false
                if (popupWindow.isShowing) {
                    popup.dismiss()
                }
            }
        }

        // The insets still go to the decor view's own handler, and its result is returned.
        return activity.window.decorView.onApplyWindowInsets(insets)
    }
}
