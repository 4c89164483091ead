package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.VideoMessage
import com.torletor.uibase.media.preview.VideoPreviewActivity
import imageloader.loadVideoCover
import units.dpToPx

/** A video the user sent (item_chat_media): its cover; a tap plays it. */
@CustomChattingAnnotation(
    targetClass = VideoMessage::class,
    direction = 2,
)
open class VideoRightView : CustomChattingView {
    private lateinit var content: ImageView

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_chat_media, parent, false)
        content = view.findViewById(R.id.iv_content)!!
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        // The local file until the upload has given the message its url.
        val url = (message.message as VideoMessage).videoUrl ?: ""
        content.loadVideoCover(url, placeholder = R.drawable.img_placehoder, corner = content.context.dpToPx(12f))
        content.setOnClickListener { VideoPreviewActivity.launch(it.context, url) }
    }
}

/** A video the peer sent, shown as the user's own. */
@CustomChattingAnnotation(
    targetClass = VideoMessage::class,
    direction = 1,
)
class VideoLeftView : VideoRightView()
