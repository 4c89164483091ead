/*
 * Shows a received TextMessage in the call chat's row layout. onGenerateView inflates it and binds
 * the translate button, the line under it, the text and the translation. Each time,
 * onBindChattingData sets the text and hides the other three. The binding is public and lateinit,
 * so it must be read only after onGenerateView.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.TranslateMessageBinding
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.TextMessage

/**
 * A received text message (item_video_message_other, the call chat's row): the text. The chat
 * translates nothing (only the call's MessageAdapter does), so the row's translate button is hidden.
 */
@CustomChattingAnnotation(
    targetClass = TextMessage::class,
    direction = 1,
)
class TextLeftView : CustomChattingView {
    lateinit var binding: TranslateMessageBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        // The cast fails if the layout's root is not a LinearLayout.
        val view = inflater.inflate(R.layout.item_video_message_other, parent, false) as LinearLayout
        binding = TranslateMessageBinding(
            view,
            view.findViewById<ImageView>(R.id.translate_btn)!!,
            view.findViewById<View>(R.id.translate_line)!!,
            view.findViewById<TextView>(R.id.tv_message_content)!!,
            view.findViewById<TextView>(R.id.tv_message_translate)!!,
        )
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        binding.tvContent.text = (message.message as TextMessage).messageContent
        // All three are hidden on every bind, so the row shows only the text whatever visibility
        // the layout gives them.
        binding.btnTranslate.visibility = View.GONE
        binding.translateLine.visibility = View.GONE
        binding.tvMessageTranslate.visibility = View.GONE
    }
}
