package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of dialog_store_20100 (app.flow.StoreDialog20100): its close button, product list and title; kind names the layout. */
class DouYinVideoViewBinding(
    private val rootView: View,
    @JvmField val ivClose: View,
    @JvmField val rvProduct: View,
    @JvmField val tvTitle: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
