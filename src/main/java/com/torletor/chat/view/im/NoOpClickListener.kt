package com.torletor.chat.view.im

import android.view.View
import app.login.ui.AgreementPages

/**
 * Click listener of the agreement rows: 9 opens the privacy agreement and any other action the
 * user agreement, in the in-app web page (as ImClickListener's actions 9 and 10 do).
 */
class NoOpClickListener(val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            9 -> AgreementPages.open(it.context, AgreementPages.PRIVACY_AGREEMENT)
            else -> AgreementPages.open(it.context, AgreementPages.USER_AGREEMENT)
        }
    }
}
