/*
 * Two function objects bound to a ChatInputView. One toggles the view's voiceMode flag, swapping
 * the extra button image and showing or hiding the audio recorder. The other logs a click and
 * opens a photo picker limited to one item.
 */
package app.chat.handler

import tracking.AnalyticsTracker
import android.widget.ImageView
import com.parax.chat.maker.lite.R
import com.torletor.chat.ChatInputView
import com.torletor.uibase.media.audio.AudioRecordView
import ext.hide
import ext.show
import app.crop.PhotoPickerConfig

class ChatInputAction(
    private val view:ChatInputView
):()->Unit {
    /**
     * The casts throw if the binding's views are not an ImageView and an AudioRecordView.
     */
    override fun invoke() {
        view.apply {
            if(voiceMode){
                binding.apply {
                    (extraView as ImageView).setImageResource(R.drawable.ic_chat_voice)
                    (arvRecord as AudioRecordView).hide()
                }
                voiceMode = false
            }else{
                // Only entering voice mode is logged; leaving it sends no event.
                val sceneMap = linkedMapOf("anchor_id" to activity.anchorId.toString())
                AnalyticsTracker.logEvent("click_voice_msg", sceneMap)

                binding.apply {
                    (extraView as ImageView).setImageResource(R.drawable.ic_chat_key)
                    (arvRecord as AudioRecordView).show()
                }
                voiceMode = true
            }
        }
    }
}

class ChatPhotoAction(
    private val view:ChatInputView
):()->Unit {
    override fun invoke() {
        view.apply {
            // Captured first because inside PhotoPickerConfig().apply, activity names the picker's
            // own property, so this.activity = activity would assign that property to itself.
            val chatActivity = activity
            val sceneMap = linkedMapOf("anchor_id" to chatActivity.anchorId.toString())
            AnalyticsTracker.logEvent("click_send_photo", sceneMap)

            PhotoPickerConfig().apply {
                this.activity = chatActivity
                maxCount = 1
                showCamera = true
                compress = false
                mediaType = 0
                start()
            }
        }
    }
}
