/*
 * Shows a TextMessage the user sent. onGenerateView inflates the row and keeps its text view in a
 * binding, and onBindChattingData writes the message's text into it, so onGenerateView must run
 * first.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.MessageContentBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.TextMessage

/** A text message the user sent (item_video_message_me). */
@CustomChattingAnnotation(
    targetClass = TextMessage::class,
    direction = 2,
)
class TextRightView : CustomChattingView {
    private lateinit var binding: MessageContentBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        // This cast throws if the layout's root is not a ShapeLinearLayout, and the !! below
        // throws if the layout lacks tv_message_content.
        val view = inflater.inflate(R.layout.item_video_message_me, parent, false) as ShapeLinearLayout
        binding = MessageContentBinding(view, view.findViewById<TextView>(R.id.tv_message_content)!!)
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        binding.tvContent.text = (message.message as TextMessage).messageContent
    }
}
