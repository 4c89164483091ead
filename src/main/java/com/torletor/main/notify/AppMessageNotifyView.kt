package com.torletor.main.notify

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.uibase.route.provider.ITelephoneService
import notice.AppMessage
import notice.AppMessageClickHandler
import notice.NoticeHandler

/**
 * The in-app message banner that notice.AppMessageNotifyManager slides in at the top of
 * [activity]: the message's title and text, and a button; a tap hands the message to the click
 * handler.
 */
class AppMessageNotifyView(activity: Activity) : FrameLayout(activity) {

    private val notifyBinding = AppMessageNotifyBinding.inflate(LayoutInflater.from(activity), this)
    private var targetActivity: Activity? = null
    private var noticeHandler: NoticeHandler? = null

    init {
        // Its top margin is the status bar's height, by which AppMessageNotifyManager slides it down:
        // the banner lies on the window's decor view, whose top the status bar covers.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = ViewCompat.getRootWindowInsets(activity.window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        }
        addView(notifyBinding.root)
        // The button hands on its tag, the banner its own (both the message).
        notifyBinding.positiveButton.setOnClickListener(AppMessageClickHandler(this, 0))
        notifyBinding.root.setOnClickListener(AppMessageClickHandler(this, 1))
    }

    fun getBinding(): AppMessageNotifyBinding = notifyBinding

    /** The message shows; the button and the banner carry it as their tag. */
    fun setupNotifyUi(message: AppMessage) {
        notifyBinding.titleView.text = message.title
        notifyBinding.contentView.text = message.content
        notifyBinding.positiveButton.tag = message
        notifyBinding.root.tag = message
    }

    fun setTarget(activity: Activity?) {
        targetActivity = activity
    }

    fun getTarget(): Activity? = targetActivity

    fun setAppMessageNotifyListener(handler: NoticeHandler?) {
        noticeHandler = handler
    }

    fun getClickHandler(): NoticeHandler? = noticeHandler

    /** Whether a call is on: taps are ignored during a call. */
    fun getCallState(): ITelephoneService = ARouter.getInstance().navigation(ITelephoneService::class.java)
}
