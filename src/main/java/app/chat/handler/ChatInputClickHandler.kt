/*
 * Handles clicks on the chat input bar, with kind choosing the action: send typed text, log
 * entering the message field, request audio permissions, toggle the emoji keyboard, or request
 * storage permissions. Each branch reaches the hosting activity through the ChatInputView it was
 * built with, and sends and emoji taps are reported to AnalyticsTracker.
 */
package app.chat.handler

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.kwai.network.core.iv
import com.torletor.basic.BaseActivity
import com.torletor.chat.ChatInputView
import com.vanniktech.emoji.EmojiEditText
import app.chat.media.MessageDispatcher
import app.request.SendTextMessage
import app.sort.AnalyticsState
import app.call.util.ChatViewModels
import app.ui3.CallbackResultReceiver
import callbacks.DefaultErrorCallback
import tracking.AnalyticsTracker
import ui.binding.MessageRowBinding
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.Arrays

class ChatInputClickHandler(val view: ChatInputView, val kind: Int) : View.OnClickListener {

    /**
     * The click parameter shadows the view field, so every branch reads the input view as
     * this.view.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding: MessageRowBinding = this.view.binding
                val content = (binding.bottomView as EmojiEditText).text.toString()
                // Any non-empty text is sent, whitespace alone included; the field is cleared only
                // after dispatch and logging.
                if (content.length > 0) {
                    val activity = this.view.activity
                    (activity.getViewModel() as MessageDispatcher).onMessageEvent(SendTextMessage(activity.conversationId(), content, activity.anchorId()))
                    val map = LinkedHashMap<String, Any?>()
                    map.put("anchor_id", activity.anchorId().toString())
                    map.put("msg_type", "Text")
                    map.put("user_id", ChatViewModels.of(activity).userId())
                    map.put("is_paid_user", activity.isPaidUser)
                    AnalyticsTracker.trackWithMap("send_msg", map)
                    AnalyticsState.source = "seng_msg"
                    val text = (binding.bottomView as EmojiEditText).text
                    text?.clear()
                }
            }
            1 -> {
                // Tracking errors are swallowed so the emoji popup is still dismissed; app_id is
                // added only when AnalyticsTracker has one.
                try {
                    val obj = JSONObject()
                    val appId = AnalyticsTracker.appId
                    if (appId != null) {
                        obj.put("app_id", appId)
                    }
                    val sdk: ThinkingAnalyticsSDK? = AnalyticsTracker.sdk
                    sdk?.track("click_enter_msg", obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val activity = this.view.activity
                activity.dismissEmojiPopup()
            }
            2 -> {
                // The emoji popup and soft keyboard close before the permission request, and the
                // keyboard step runs only when some view has focus.
                val activity = this.view.activity
                activity.dismissEmojiPopup()
                val focusActivity: Activity = this.view.activity
                try {
                    if (focusActivity.getCurrentFocus() != null) {
                        val manager = focusActivity.getSystemService("input_method") as InputMethodManager
                        val currentFocus = focusActivity.getCurrentFocus()!!
                        manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val baseActivity: BaseActivity = this.view.activity
                val reportAction = ReportUserAction(this.view, 0)
                val unlockAction = UnlockVideoAction(this.view, 0)
                val permissions: Array<String>
                // API 33 and up asks for READ_MEDIA_AUDIO beside RECORD_AUDIO; older releases ask
                // for read and write external storage instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions = arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO")
                } else {
                    permissions = arrayOf("android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                }
                baseActivity.requestPermissionsWithCallbacks(Arrays.copyOf(permissions, permissions.size), DefaultErrorCallback.DEFAULT, reportAction, unlockAction)
            }
            3 -> {
                val activity = this.view.activity
                val popup = activity.emojiPopup
                // The click_emoji event is logged only when the tap opens the popup, not when it
                // closes it.
                if (!popup.popupWindow.isShowing) {
                    val map = LinkedHashMap<String, Any?>()
                    map.put("anchor_id", activity.anchorId().toString())
                    AnalyticsTracker.trackWithMap("click_emoji", map)
                }
                val emojiPopup = activity.emojiPopup
                if (!emojiPopup.popupWindow.isShowing) {
                    emojiPopup.start()
                    val popupActivity: Activity = emojiPopup.activity
                    ViewCompat.requestApplyInsets(popupActivity.window.decorView)
                    val editText: EditText = emojiPopup.editText
                    // 0x10000000 is IME_FLAG_NO_EXTRACT_UI, needed in landscape
                    if (((editText.imeOptions and 0x10000000) == 0 && popupActivity.resources.configuration.orientation == 2)
                        && emojiPopup.originalImeOptions == -1
                    ) {
                        emojiPopup.originalImeOptions = editText.imeOptions
                    }
                    editText.setFocusableInTouchMode(true)
                    editText.requestFocus()
                    emojiPopup.isPendingOpen = true
                    val manager = popupActivity.getSystemService("input_method") as InputMethodManager
                    // In landscape without the flag, the flag is added and restartInput is called
                    // so the input method picks up the changed options.
                    if (!((editText.imeOptions and 0x10000000) != 0 || popupActivity.resources.configuration.orientation != 2)) {
                        editText.imeOptions = editText.imeOptions or 0x10000000
                        manager.restartInput(editText)
                    }
                    val showCallback = iv(emojiPopup, 13)
                    // The shared result receiver's target is set before showSoftInput, so the
                    // keyboard's reply reaches the callback built for this popup.
                    val receiver: CallbackResultReceiver = emojiPopup.resultReceiver
                    receiver.target = showCallback
                    manager.showSoftInput(editText, 0, receiver)
                } else {
                    // A tap while the popup is showing closes it instead.
                    emojiPopup.dismiss()
                }
            }
            else -> {
                // Other kinds ask for storage permissions, passing UnlockVideoAction and
                // ReportUserAction built with 1.
                val baseActivity: BaseActivity = this.view.activity
                val reportAction = ReportUserAction(this.view, 1)
                baseActivity.requestStoragePermissions(UnlockVideoAction(this.view, 1), reportAction)
            }
        }
    }
}
