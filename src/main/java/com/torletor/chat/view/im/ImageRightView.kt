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
import com.torletor.message.custom.msg.ImageMessage
import com.torletor.uibase.media.preview.PicturePreviewActivity
import imageloader.loadImage
import units.dpToPx

/** A picture the user sent (item_chat_media): the picture; a tap opens it in the preview. */
@CustomChattingAnnotation(
    targetClass = ImageMessage::class,
    direction = 2,
)
open class ImageRightView : CustomChattingView {
    private lateinit var content: ImageView

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_chat_media, parent, false)
        content = view.findViewById(R.id.iv_content)!!
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        // The local file until the upload has given the message its url.
        val url = (message.message as ImageMessage).imageUrl ?: ""
        content.loadImage(url, placeholder = R.drawable.img_placehoder, corner = content.context.dpToPx(12f))
        content.setOnClickListener { PicturePreviewActivity.start(it.context, arrayOf(url), 0) }
    }
}

/** A picture the peer sent, shown as the user's own. */
@CustomChattingAnnotation(
    targetClass = ImageMessage::class,
    direction = 1,
)
class ImageLeftView : ImageRightView()
