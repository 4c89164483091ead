package callbinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of activity_call: the call screen's root, into which each stage's layout is added. */
class CallActivityBinding(private val rootView: ConstraintLayout, @JvmField val vTitle: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
