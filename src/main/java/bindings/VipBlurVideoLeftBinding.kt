/*
 * Gives the VIP video row its own names over a BlurImageLeftBinding: inflate builds that binding
 * and copies four of its views here, so both bindings refer to the same views.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ui.binding.BlurImageLeftBinding

/** Binding of item_chat_blur_left for a received VIP video (BlurVipVideoLeftView). */
class VipBlurVideoLeftBinding(
    @JvmField val rootLayout: FrameLayout,
    @JvmField val contentImage: ImageView,
    @JvmField val privateLayout: View,
    @JvmField val vipLockImage: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootLayout

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): VipBlurVideoLeftBinding {
            // Not attached to parent; the caller adds the returned root.
            val b = BlurImageLeftBinding.inflate(inflater, parent, false)
            return VipBlurVideoLeftBinding(b.root, b.ivContent, b.rlPrivate, b.ivVipLock)
        }
    }
}
