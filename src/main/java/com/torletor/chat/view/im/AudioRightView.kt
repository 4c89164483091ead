/*
 * Like AudioLeftView, plays an AudioMessage through the MediaPlayer shared in ViewModelScopes, but
 * it is registered for direction 2, plays the local file_path and also shows the message's send
 * status. Each bind sets the duration label, the tap handler and, from the status, which of the
 * progress spinner and error icon are visible. Playback prepares synchronously and starts at once,
 * and a failed setup stops and rewinds the loading animation just as completion does.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.MessageStatus
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.AudioMessage
import ui.binding.AudioRightBinding as LoadingBinding
import extensions.hide
import extensions.show
import media.ViewModelScopes
import playback.PlayerErrorListener
import java.io.IOException

@CustomChattingAnnotation(
    targetClass = AudioMessage::class,
    direction = 2,
)
class AudioRightView : CustomChattingView {
    private lateinit var binding: LoadingBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        binding = LoadingBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        val audioMsg = message.message as AudioMessage
        // Same format as the other audio view, e.g. a duration of 12 reads 12'.
        binding.messageText.text = audioMsg.audio_duration.toString() + "'"
        binding.contentLayout.setOnClickListener { view -> playAudio(audioMsg, view) }
        binding.ivErrorStatus.setOnClickListener { view: View -> this.ignoreClick(view) }
        val status = message.status
        // SENDING shows only the spinner, SUCCESS shows neither view and FAIL shows only the error
        // icon; any other status leaves both views as a recycled row last set them.
        when (status) {
            MessageStatus.SENDING -> {
                binding.progressCircular.show()
                binding.ivErrorStatus.hide()
            }
            MessageStatus.SUCCESS -> {
                binding.progressCircular.hide()
                binding.ivErrorStatus.hide()
            }
            MessageStatus.FAIL -> {
                binding.progressCircular.hide()
                binding.ivErrorStatus.show()
            }
            else -> {}
        }
    }

    /**
     * Returns false for every message this view binds.
     */
    override fun isNotifyView(): Boolean {
        return false
    }

    // Consumes clicks on the error icon without any action
    private fun ignoreClick(v: View) {}

    private fun onAudioCompleted(mp: MediaPlayer) {
        binding.loadingAnimation.cancelAnimation()
        binding.loadingAnimation.setProgress(0f)
    }

    private fun playAudio(audioMsg: AudioMessage, view: View) {
        binding.loadingAnimation.playAnimation()
        // A null file_path becomes an empty string before it reaches setDataSource.
        val audioUrl = audioMsg.file_path ?: ""

        val onCompleteListener = MediaPlayer.OnCompletionListener { mp -> onAudioCompleted(mp) }

        // Reuse the shared player when one exists, otherwise create and register a new one
        var player = ViewModelScopes.mediaPlayer
        val playerInitialized = player?.let {
            // reset puts a reused player back to idle so it can take the new data source.
            it.reset()
            true
        } ?: run {
            false
        }
        if (!playerInitialized) {
            player = MediaPlayer()
            player.setOnErrorListener(PlayerErrorListener(player))
            ViewModelScopes.mediaPlayer = player
        }

        try {
            player?.apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setOnCompletionListener(onCompleteListener)
                setDataSource(audioUrl)
                // prepare blocks until the source is ready, so start can follow directly without a
                // prepared listener.
                prepare()
                start()
            }
        } catch (e: IOException) {
            // On an IOException the animation started at the top of playAudio is cancelled and
            // rewound, so the row does not stay in its playing state.
            e.printStackTrace()
            binding.loadingAnimation.cancelAnimation()
            binding.loadingAnimation.setProgress(0f)
        }
    }
}
