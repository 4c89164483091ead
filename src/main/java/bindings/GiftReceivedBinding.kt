/*
 * Inflates item_chat_gift_received and keeps its root LinearLayout together with the sender-name
 * text and the gift icon, so callers reach both as fields.
 */
package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** Binding of item_chat_gift_received: the sender's name and the gift's icon (GiftReceivedCenterView). */
class GiftReceivedBinding(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val anchorNameText: TextView,
    @JvmField val giftIconImage: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): GiftReceivedBinding {
            // attachToRoot is false: parent only supplies layout params, and the caller adds the
            // returned root itself.
            val root = inflater.inflate(R.layout.item_chat_gift_received, parent, false) as LinearLayout
            // The !! makes a layout lacking either id throw here, at inflation.
            return GiftReceivedBinding(root, root.findViewById(R.id.tv_gift_received_name)!!, root.findViewById(R.id.iv_gift_received_icon)!!)
        }
    }
}
