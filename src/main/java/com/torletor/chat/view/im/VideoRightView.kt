package com.torletor.chat.view.im

import android.content.Context
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.VideoMessage
import com.torletor.uibase.media.preview.VideoPreviewActivity

/** A video the user sent: its cover; a tap plays it. */
@CustomChattingAnnotation(
    targetClass = VideoMessage::class,
    direction = 2,
)
open class VideoRightView : MediaBubbleView() {
    override fun url(message: Msg) = (message.message as VideoMessage).videoUrl ?: ""

    override fun open(context: Context, url: String) {
        VideoPreviewActivity.launch(context, url)
    }
}

/** A video the peer sent, shown as the user's own. */
@CustomChattingAnnotation(
    targetClass = VideoMessage::class,
    direction = 1,
)
class VideoLeftView : VideoRightView()
