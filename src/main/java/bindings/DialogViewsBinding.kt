package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding shared by several small dialogs: a root and three child views, which one each dialog
 * passes in its own order; [variant] tells the dialogs apart.
 */
class DialogViewsBinding(
    private val rootView: View,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val thirdView: View,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
