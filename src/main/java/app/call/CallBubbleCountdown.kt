/*
 * Shows a countdown bubble on the calling screen and rewrites its text once per second with the
 * remaining seconds highlighted in red. When the count reaches zero, it cancels the given scope.
 */
package app.call

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class CallBubbleCountdown(
    private val remainingSeconds: Int,
    private val session: CallingState
) {

    suspend fun start(scope: CoroutineScope): Unit {
        var count = remainingSeconds
        while (true) {
            // Each pass waits one second before drawing, so the first text appears a second after
            // start. With remainingSeconds 3 the bubble shows 3, 2, 1 and 0, then cancels the
            // scope; a negative start returns at once.
            if (count > -1) delay(1000) else return

            val vipBubble = session.binding
            vipBubble.stvCallBubble.visibility = View.VISIBLE
            vipBubble.ivBubbleArrow.visibility = View.VISIBLE

            val fulText = "Only $count seconds left in your call! Hurry and top up to keep chatting face-to-face with her!"
            val spannable = SpannableString(fulText)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FD1C48"))

            // indexOf finds the first occurrence of the digits, and the text before the number
            // contains none, so the span covers exactly the count: for 10 it spans two characters.
            val startIndex = fulText.indexOf(count.toString())
            val endIndex = startIndex + count.toString().length

            spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            vipBubble.stvCallBubble.text = spannable

            if (count == 0) {
                scope.cancel(null)
            }
            // After zero the count drops to -1, so the next pass returns even if the scope
            // cancellation has not yet stopped the loop.
            count--
        }
    }
}
