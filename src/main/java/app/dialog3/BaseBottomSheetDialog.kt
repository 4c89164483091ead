package app.dialog3

import android.view.Gravity
import android.view.ViewGroup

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

}
