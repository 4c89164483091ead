package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import imageloader.loadImage
import units.dpToPx

/**
 * The bubble of a picture or video message (item_chat_media): the picture, or the video's cover,
 * from the message's [url]; a tap [open]s it.
 */
abstract class MediaBubbleView : CustomChattingView {
    private lateinit var content: ImageView

    /** The message's media url: its local file until the upload has given the message its url. */
    abstract fun url(message: Msg): String

    /** What a tap on the bubble opens. */
    abstract fun open(context: Context, url: String)

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_chat_media, parent, false)
        content = view.findViewById(R.id.iv_content)!!
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        val url = url(message)
        content.loadImage(url, placeholder = R.drawable.img_placehoder, corner = content.context.dpToPx(12f))
        content.setOnClickListener { open(it.context, url) }
    }
}
