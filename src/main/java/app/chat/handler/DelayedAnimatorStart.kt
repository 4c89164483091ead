/*
 * Starts the animator after a cancellable five-second suspend.
 */
package app.chat.handler

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

class DelayedAnimatorStart(private val animator: ValueAnimator) {

    suspend fun run() {
        delay(5000L)
        animator.start()
    }
}
