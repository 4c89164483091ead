package app.dialog3

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

abstract class BaseBottomSheetDialog : DialogOwner() {

    private val widthRatio = 0.85F

    /**
     * Returns WRAP_CONTENT as a float, -2f, so DialogOwner.onStart takes its wrap-content branch.
     */
    override fun getHeight(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    /**
     * Fraction of screen width, so 0.85 on a 1080 px screen gives 918 px.
     */
    override fun getWidth(): Float {
        return widthRatio
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        val p = window?.attributes
        p?.dimAmount = 0.9F
        window?.attributes = p
    }

    /** Centres the dialog's window over a see-through background. */
    fun setupWindow() {
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /** The dialog closes by its own buttons only, not by a tap outside it. */
    fun setupStyle() {
        disableCanceledOnTouchOutside()
    }

    /** Plays the Lottie animations of the dialog's content once it is shown. */
    fun playLottieAnimation() {
        val root = dialog?.window?.decorView ?: return
        root.post { playLottie(root) }
    }

    private fun playLottie(view: View) {
        if (view is LottieAnimationView) {
            view.playAnimation()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                playLottie(view.getChildAt(i))
            }
        }
    }

    /** Shakes the dialog sideways once it is shown, to catch the eye. */
    fun playDialogShakeAnimation() {
        val root = dialog?.window?.decorView ?: return
        root.post {
            ObjectAnimator.ofFloat(root, "translationX", 0f, 16f, -16f, 10f, -10f, 0f).setDuration(500).start()
        }
    }
}
