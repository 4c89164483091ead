/*
 * Cross-fades the chat screen's front and back views while a ValueAnimator runs, with kind setting
 * the direction.
 */
package app.chat.handler

import android.animation.ValueAnimator
import android.util.Log
import com.torletor.chat.ChatActivity
import ui.binding.ChatActivityBinding

class ScaleAnimationListener(val activity: ChatActivity, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animated value must be a Float. Kind 0 fades the front out and the back in,
                // so 0.25 gives front 0.75 and back 0.25, and each step is logged.
                val animatedValue = animator.getAnimatedValue()
                val floatValue = animatedValue as Float
                (activity.getViewBinding() as ChatActivityBinding).frontView.setAlpha(1 - floatValue)
                (activity.getViewBinding() as ChatActivityBinding).backView.setAlpha(floatValue)
                Log.i("ChatActivity", "scaleXAnimation1 value:" + floatValue)
            }
            else -> {
                // Other kinds swap the roles, fading the back view out.
                val animatedValue = animator.getAnimatedValue()
                val floatValue = animatedValue as Float
                (activity.getViewBinding() as ChatActivityBinding).backView.setAlpha(1 - floatValue)
                (activity.getViewBinding() as ChatActivityBinding).frontView.setAlpha(floatValue)
            }
        }
    }
}
