package anchor.list

import android.view.View

/**
 * The match tab's buttons, told apart by [kind]: 0 the match type bar opens the type picker,
 * 1 camera on/off, 2 front/rear camera, 3 microphone on/off.
 */
class MatchOptionClickListener(private val fragment: FeedMatchFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = fragment.matchController
                if (!dialog.isAdded) {
                    dialog.selector = fragment.matchSelector
                    dialog.show(fragment.childFragmentManager, "match_type")
                }
            }
            1 -> fragment.toggleCamera()
            2 -> fragment.toggleCameraSwitch()
            3 -> fragment.toggleVoiceMute()
        }
    }
}
