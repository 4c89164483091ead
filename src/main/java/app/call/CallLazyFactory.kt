/*
 * Each invoke returns an object chosen by type code: a message adapter bound to the activity's
 * lifecycle scope, a player holder, a video player manager for any other code, or, for code 2, a
 * call-timeout action. The timeout action only logs and possibly ends the call, then returns Unit
 * instead of an object.
 */
package app.call

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.call2.CallStateEvent as EndCall
import app.binding3.MessageAdapter
import com.torletor.call.CallActivity
import player.VideoPlayerManager
import player.PlayerHolder

// Lazy factory types
class CallLazyFactory(
    private val activity: CallActivity,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> { // message adapter
                val context = activity.binding.root.context
                MessageAdapter(context, activity.lifecycleScope)
            }
            1 -> { // player
                PlayerHolder(activity)
            }
            2 -> { // call timeout
                Log.d(
                    "TAG",
                    "CallActivity,当前分组为:${activity.group},倒计时结束，关闭通话"
                )
                // The call is ended with the strategy_call_time_out reason only when callState is
                // 1; in any other state the timeout just logs.
                if (callState == 1) {
                    processIntent(EndCall(true, "strategy_call_time_out"))
                }
                Unit
            }
            else -> VideoPlayerManager(activity)
        }
    }
}
