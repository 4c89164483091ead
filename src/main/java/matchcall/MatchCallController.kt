package matchcall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.parax.chat.maker.lite.R
import app.call.processIntent
import app.call2.MakeMatchCall
import app.provider.ActivityProvider
import com.torletor.call.CallActivity

/** The match-call screen (layout_make_call_match): matching, then connecting to the match. */
class MatchCallController(val activity: CallActivity, val view: View) {

    var isMatching = false
        private set

    init {
        // The screen starts matching at once: the server picks the anchors to invite for this match type.
        val matchId = activity.matchId
        val source = activity.source
        if (matchId != null && source != null) {
            isMatching = true
            processIntent(MakeMatchCall(ActivityProvider.userPreferences(activity).uid, source, matchId))
        }
    }

    fun setMatching(matching: Boolean) {
        isMatching = matching
    }

    fun showConnecting() {
        ((view as ViewGroup).getChildAt(0) as? TextView)?.setText(R.string.str_connecting)
    }
}
