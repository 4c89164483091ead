package app.chat

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeConstraintLayout

/** Binding of item_gift_message_me: a gift sent in the call screen's chat. */
class GiftItemBinding(
    private val rootView: ShapeConstraintLayout,
    @JvmField val ivGiftPic: ImageView,
    @JvmField val tvGiftName: TextView,
    @JvmField val tvGiftPrice: TextView,
) : ViewBinding {
    override fun getRoot(): ShapeConstraintLayout = rootView
}
