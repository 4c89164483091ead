/*
 * Routes a click on a call-screen control to the call view model. Kind 0 requests a like for the
 * holder's anchor, kind 1 sends the input text to the holder's channel, and any other kind
 * requests an unlike.
 */
package app.call

import android.view.View
import app.call2.LikeRequest
import app.call2.SendTextMessage
import app.call2.UnLikeRequest
import com.torletor.call.CallActivity

class CallActionClickListener(private val activity: CallActivity, private val holder: CallingState, private val kind: Int) :
    View.OnClickListener {

    /**
     * Sets kind to 1, so this listener always sends text and then clears the field.
     */
    constructor(holder: CallingState, activity: CallActivity) : this(activity, holder, 1)

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.viewModel.handleEvent(LikeRequest(holder.anchorId))
            1 -> {
                val et = holder.binding
                val text = et.etInput.text.toString()
                activity.viewModel.handleEvent(SendTextMessage(holder.channelName, text))
                et.etInput.setText("")
            }
            else -> activity.viewModel.handleEvent(UnLikeRequest(holder.anchorId))
        }
    }

}
