package app.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of item_video_message_other: a received text message with its translate button. */
class TranslateMessageBinding(
    private val rootView: LinearLayout,
    @JvmField val btnTranslate: ImageView,
    @JvmField val translateLine: View,
    @JvmField val tvContent: TextView,
    @JvmField val tvMessageTranslate: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
