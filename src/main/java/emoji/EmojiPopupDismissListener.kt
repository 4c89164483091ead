package emoji

import android.widget.PopupWindow
import com.vanniktech.emoji.EmojiPopup

/**
 * Holds the popup but does nothing on dismiss, so attaching it leaves dismissal unchanged.
 */
class EmojiPopupDismissListener (val popup: EmojiPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Nothing to do when the popup is dismissed.
    }
}
