package com.torletor.chat.view.im

import android.content.Context
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.ImageMessage
import com.torletor.uibase.media.preview.PicturePreviewActivity

/** A picture the user sent: the picture; a tap opens it in the preview. */
@CustomChattingAnnotation(
    targetClass = ImageMessage::class,
    direction = 2,
)
open class ImageRightView : MediaBubbleView() {
    override fun url(message: Msg) = (message.message as ImageMessage).imageUrl ?: ""

    override fun open(context: Context, url: String) {
        PicturePreviewActivity.start(context, arrayOf(url), 0)
    }
}

/** A picture the peer sent, shown as the user's own. */
@CustomChattingAnnotation(
    targetClass = ImageMessage::class,
    direction = 1,
)
class ImageLeftView : ImageRightView()
