/*
 * Shows a received PrivateVideoMessage. onGenerateView inflates the row and keeps it, and
 * onBindChattingData writes the message's short text into it and makes a tap open the video.
 * Through the static handleClick, other callers can open the same video from a message and any
 * view without a bubble.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.parax.chat.maker.lite.R
import com.torletor.chat.PrivateVideoActivity
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.PrivateVideoMessage

/** A received private video (item_private_video_left); a tap opens it in the private video player. */
@CustomChattingAnnotation(
    targetClass = PrivateVideoMessage::class,
    direction = 1,
)
class PrivateVideoLeftView : CustomChattingView {
    private lateinit var view: View

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        view = inflater.inflate(R.layout.item_private_video_left, parent, false)
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        val privateVideo = message.message as PrivateVideoMessage
        // The text view is looked up again on every bind rather than kept. The !! throws if the
        // layout lacks tv_private_video.
        view.findViewById<TextView>(R.id.tv_private_video)!!.text = privateVideo.shortContent()
        view.setOnClickListener { handleClick(privateVideo, it) }
    }

    companion object {
        /** Opens [message]'s video in PrivateVideoActivity (clicklisteners.ClickAction kind 14). */
        @JvmStatic
        fun handleClick(message: PrivateVideoMessage, view: View) {
            // Only the video id travels in the intent, under the key videoId.
            view.context.startActivity(Intent(view.context, PrivateVideoActivity::class.java).putExtra("videoId", message.videoId))
        }
    }
}
