package app.chat

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeLinearLayout

/** Binding of item_video_message_me: one sent text message of the call screen's chat. */
class MessageContentBinding(private val rootView: ShapeLinearLayout, @JvmField val tvContent: TextView) : ViewBinding {
    override fun getRoot(): ShapeLinearLayout = rootView
}
