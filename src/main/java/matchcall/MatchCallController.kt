package matchcall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.parax.chat.maker.lite.R
import com.torletor.call.CallActivity

/** The match-call screen (layout_make_call_match): matching, then connecting to the match. */
class MatchCallController(val activity: CallActivity, val view: View) {

    var isMatching = false
        private set

    fun setMatching(matching: Boolean) {
        isMatching = matching
    }

    fun showConnecting() {
        ((view as ViewGroup).getChildAt(0) as? TextView)?.setText(R.string.str_connecting)
    }
}
