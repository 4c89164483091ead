/*
 * Opens MatchSuccessActivity for a mutual like, passing the event's uid as the uid extra and using
 * the fragment's context.
 */
package anchor.list

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.events.MutualLikeEvent
import com.torletor.home.MatchSuccessActivity

class MatchSuccessLauncher(private val frag: Fragment, private val matchEvent: MutualLikeEvent) {

    fun launch() {
        // Nothing launches unless the fragment is attached and resumed, so requireContext below
        // cannot throw and no screen opens from a paused fragment.
        if (frag.context == null || frag.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        val context = frag.requireContext()
        val intent = Intent(context, MatchSuccessActivity::class.java)
        intent.putExtra("uid", matchEvent.uid)
        context.startActivity(intent)
    }

}
