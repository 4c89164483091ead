package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** Binding of item_chat_blur_left for a received blurred image: the picture, the private cover and the lock. */
class BlurImageLeftBinding(
    @JvmField val root: FrameLayout,
    @JvmField val ivContent: ImageView,
    @JvmField val rlPrivate: View,
    @JvmField val ivVipLock: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): BlurImageLeftBinding {
            val root = inflater.inflate(R.layout.item_chat_blur_left, parent, attach) as FrameLayout
            return BlurImageLeftBinding(root, root.findViewById(R.id.iv_content)!!, root.findViewById(R.id.rl_private)!!, root.findViewById(R.id.iv_vip_lock)!!)
        }
    }
}

/** Binding of item_chat_blur_left for a received blurred video: its cover, the private cover and the lock. */
class BlurVideoLeftBinding(
    @JvmField val root: FrameLayout,
    @JvmField val ivContent: ImageView,
    @JvmField val rlPrivate: View,
    @JvmField val ivVipLock: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): BlurVideoLeftBinding {
            val b = BlurImageLeftBinding.inflate(inflater, parent, attach)
            return BlurVideoLeftBinding(b.root, b.ivContent, b.rlPrivate, b.ivVipLock)
        }
    }
}
