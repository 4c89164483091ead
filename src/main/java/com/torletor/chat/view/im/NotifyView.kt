package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.logic.http.response.list.NativeContent
import com.torletor.logic.http.response.list.RedirectConfig
import com.torletor.message.custom.msg.NotifyMsg
import navigation.PayConfig

/**
 * The official account's notice (NotifyMsg, 5004) in the centre: its title and text, and a tap
 * follows its jump. Without a bubble of its own, findView threw for it and the chat that held it
 * crashed; its picture is not shown yet.
 */
@CustomChattingAnnotation(direction = 0, targetClass = NotifyMsg::class)
class NotifyView : CustomChattingView {

    private lateinit var textView: TextView

    override fun onBindChattingData(position: Int, message: Msg) {
        val notify = message.message as NotifyMsg
        textView.text = listOf(notify.shortContent(), notify.content.orEmpty())
            .filter { it.isNotEmpty() }.joinToString("\n")
        textView.setOnClickListener { handleClick(notify, it) }
    }

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(context, R.color.app_text_color))
        return textView
    }

    companion object {
        /**
         * Follows [message]'s jump (clicklisteners.ClickAction kind 13) as the server's pop-ups do
         * (DynamicClickListener): by its type, a store pop-up by code, a web or Yx page, a chat or an
         * anchor page.
         */
        @JvmStatic
        fun handleClick(message: NotifyMsg, view: View) {
            val config = message.config
            PayConfig.handleRedirect(view.context, "notify", message.type, RedirectConfig(config?.url, config?.popCode,
                config?.nativeContent?.let { NativeContent(it.uiPage, it.userId) }))
        }
    }
}
