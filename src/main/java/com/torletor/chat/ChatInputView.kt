package com.torletor.chat

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import app.chat.handler.ChatActionHandler
import app.chat.handler.PermissionHintAction
import app.provider.ActivityProvider
import com.parax.chat.maker.lite.R
import ui.binding.ChatBottomBinding

/**
 * Built from XML only, since the constructor requires an AttributeSet. setActivity must be called
 * before any click or recording callback, or the lateinit access throws.
 */
class ChatInputView constructor(context: Context, attrs: AttributeSet) :
	LinearLayout(context, attrs, 0) {

	val binding: ChatBottomBinding =
		ChatBottomBinding.bind(View.inflate(context, R.layout.layout_chat_bottom, this))

	private var voiceMode: Boolean = false
	internal lateinit var activity: ChatActivity


	init {
		binding.apply {
			// Send starts disabled and is enabled only while the input text is non-empty.
			ivSend.isEnabled = false

			// An empty stored value falls back to the built-in prompt string.
			val shortAnswers = ActivityProvider.configPreferences(context).getString("default_input_text", "")
			if (shortAnswers.isNotEmpty()) etInput.hint = shortAnswers
			else etInput.hint = context.getString(R.string.str_please_enter)

			etInput.addTextChangedListener(afterTextChanged = {
				ivSend.isEnabled = it.isNullOrEmpty().not()
			})

			ivSend.setOnClickListener {
				// The enabled check keeps a click on a disabled button from sending an empty
				// message.
				if (binding.ivSend.isEnabled) {
					activity.doSendMessage(null)
				}
			}

			etInput.setOnClickListener {
				binding.ivEmoji.unselected()
				activity.dismissEmojiPopup()
			}

			ivVoiceSwitch.setOnClickListener {
				fun toggle() {
					ivVoiceSwitch.isSelected = !ivVoiceSwitch.isSelected
					voiceMode = ivVoiceSwitch.isSelected
					// Voice mode puts the hold-to-record button in the input's place.
					arvRecord.visibility = if (voiceMode) View.VISIBLE else View.GONE
					etInput.visibility = if (voiceMode) View.GONE else View.VISIBLE
					// The keyboard is hidden before relayout, so the voice or text layout is
					// measured without it.
					if (etInput.hasFocus()) AppHelper.hideKeyboard(etInput)
					requestLayout()
				}
				// Recording fails without the microphone, so voice mode opens once RECORD_AUDIO is
				// granted (asked for here, as the first commit's ChatInputClickHandler kind 2 did);
				// a denial shows the grant hint. Going back to text asks nothing.
				if (voiceMode) toggle()
				else activity.requestPermissionsWithCallbacks(
					Manifest.permission.RECORD_AUDIO,
					onGranted = { toggle() },
					onDenied = PermissionHintAction(this@ChatInputView)
				)
			}

			// A null path means no recording was produced, so nothing is sent; a recording is sent
			// with its length (ChatActionHandler kind 1).
			arvRecord.setRecordFinishListener { audioPath, time ->
				if (audioPath != null) ChatActionHandler(this@ChatInputView, 1)(audioPath, time)
			}

			ivEmoji.setOnClickListener {
				ivEmoji.selected()
				if (etInput.hasFocus()) AppHelper.hideKeyboard(etInput)
				// The emoji panel opens under the input, or closes when it is open.
				activity.emojiPopup.toggle()
			}

			ivPicture.setOnClickListener {
				activity.choosePhoto()
			}
		}
	}


	fun setActivity(activity: ChatActivity) {
		this.activity = activity
	}

	fun setLeftFreeMsg(left: Int) {
		// With no free messages left, the stored default text is used, which may be empty, unlike
		// the fallback in init.
		binding.etInput.hint = when (left > 0) {
			true -> context.getString(R.string.str_left_chats_value, left.toString())
			else -> ActivityProvider.configPreferences(context).getString("default_input_text", "")
		}
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
