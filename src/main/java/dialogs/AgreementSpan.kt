package dialogs

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.login.ui.AgreementPages

/**
 * Helper span class for handling clicks and styling on the protocol links.
 * Requires the parent ProtocolDialog instance to access context and handle URL opening.
 */
class AgreementSpan(private val dialog: ProtocolDialog, val clickType: Int) : ClickableSpan() {
    /**
     * The base styling is applied first, so only underline and colour differ from the default link
     * look.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // Remove underline for cleaner link look
        ds.color = Color.RED // Use a distinct color for links
    }

    override fun onClick(widget: View) {
        // Use the dialog's context
        dialog.context?.let {
            // Type 0 opens the user agreement; any other value opens the privacy agreement. If the
            // dialog has no context, the click does nothing.
            val targetUrl = when (clickType) {
                0 -> AgreementPages.USER_AGREEMENT
                else -> AgreementPages.PRIVACY_AGREEMENT
            }
            AgreementPages.open(it, targetUrl)
        }

    }
}
