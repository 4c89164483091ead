package com.torletor.chat.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.provider.ActivityProvider
import com.torletor.im.bean.Msg

/**
 * One message bubble of the chat list. Each implementation says by its CustomChattingAnnotation
 * which message type it shows and on which side (DIRECTION_CENTER, _LEFT for received, _RIGHT for
 * sent); [findView] makes the one for a message.
 */
interface CustomChattingView {

    fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View

    fun onBindChattingData(position: Int, message: Msg)

    fun isNotifyView(): Boolean = false

    companion object {
        /** The bubble classes, by name; one that is not in this build is passed over. */
        private val VIEW_CLASS_NAMES = listOf(
            "com.torletor.chat.view.im.AudioLeftView",
            "com.torletor.chat.view.im.AudioRightView",
            "com.torletor.chat.view.im.BlurImageLeftView",
            "com.torletor.chat.view.im.BlurVideoLeftView",
            "com.torletor.chat.view.im.BlurVipVideoLeftView",
            "com.torletor.chat.view.im.CallRecordLeftView",
            "com.torletor.chat.view.im.FreeGiftLeftView",
            "com.torletor.chat.view.im.GiftLeftView",
            "com.torletor.chat.view.im.GiftRightView",
            "com.torletor.chat.view.im.GiftReceivedCenterView",
            "com.torletor.chat.view.im.ImageLeftView",
            "com.torletor.chat.view.im.ImageRightView",
            "com.torletor.chat.view.im.NotifyView",
            "com.torletor.chat.view.im.PrivateVideoLeftView",
            "com.torletor.chat.view.im.TextLeftView",
            "com.torletor.chat.view.im.TextRightView",
            "com.torletor.chat.view.im.VideoLeftView",
            "com.torletor.chat.view.im.VideoRightView",
        )

        private val viewClasses: List<Class<*>> by lazy {
            VIEW_CLASS_NAMES.mapNotNull {
                try {
                    Class.forName(it)
                } catch (e: ClassNotFoundException) {
                    null
                }
            }
        }

        /**
         * A new bubble for [msg]: the class for its body's type on its side (right when the
         * logged-in user sent it), else a centered one for that type, else the type's one side
         * (a call record, which the caller stores as sent by itself, has only a left bubble).
         */
        fun findView(context: Context, msg: Msg): CustomChattingView {
            val body = msg.message ?: throw IllegalArgumentException("Message ${msg.messageId} has no body")
            // The stored uid, as the rest of the chat: the IM login id is empty until IM logs in.
            val self = ActivityProvider.userPreferences(context).uid.toString()
            val side = if (msg.sendId == self) DIRECTION_RIGHT else DIRECTION_LEFT
            var center: Class<*>? = null
            var otherSide: Class<*>? = null
            for (viewClass in viewClasses) {
                val annotation = viewClass.getAnnotation(CustomChattingAnnotation::class.java) ?: continue
                if (annotation.targetClass.java != body.javaClass) continue
                if (annotation.direction == side) {
                    return viewClass.getDeclaredConstructor().newInstance() as CustomChattingView
                }
                if (annotation.direction == DIRECTION_CENTER) {
                    center = viewClass
                } else {
                    otherSide = viewClass
                }
            }
            (center ?: otherSide)?.let {
                return it.getDeclaredConstructor().newInstance() as CustomChattingView
            }
            throw IllegalArgumentException("No chat view for " + body.identityString())
        }
    }
}
