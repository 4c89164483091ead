/*
 * Clickable link span for the agreement text on the login screen. Mode 0 opens the user agreement,
 * and any other mode opens the privacy agreement, each by passing the login activity and the
 * page's URL to AgreementPages.open. Both modes draw the link underlined in white.
 */
package app.login.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torletor.login.LoginActivity

internal class AgreementSpan(
    private val activity: LoginActivity,
    private val mode: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            0 -> {
                val url = AgreementPages.USER_AGREEMENT
                AgreementPages.open(activity, url)
            }

            else -> {
                val url = AgreementPages.PRIVACY_AGREEMENT
                AgreementPages.open(activity, url)
            }
        }
    }

    /**
     * Each branch applies the default link styling first and then overrides underline and colour,
     * so both link kinds render the same way.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.WHITE
            }

            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.WHITE
            }
        }
    }
}
