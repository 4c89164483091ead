/*
 * Renders an AudioMessage as a duration label plus a tappable area that plays the clip through the
 * one MediaPlayer held in ViewModelScopes, so a new tap resets whatever that player was doing.
 * onGenerateView must run before onBindChattingData because the lateinit binding is assigned only
 * there. A tap starts the loading animation, playAudio points the shared player at media_url and
 * prepares it asynchronously, and the completion listener stops the animation.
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
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.AudioMessage
import ui.binding.AudioLeftBinding
import media.ViewModelScopes
import playback.PlayerErrorListener
import java.io.IOException

@CustomChattingAnnotation(
    targetClass = AudioMessage::class,
    direction = 1,
)
class AudioLeftView : CustomChattingView {
    private lateinit var binding: AudioLeftBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AudioLeftBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        val audioMsg = message.message as AudioMessage
        // The duration gets an apostrophe suffix, so a duration of 5 reads 5'.
        binding.durationText.text = audioMsg.audio_duration.toString() + "'"
        binding.contentLayout.setOnClickListener { view -> playAudio(audioMsg, view) }
    }

    /**
     * Runs from the completion listener and puts the animation back to progress 0, ready for the
     * next tap.
     */
    private fun onAudioCompleted(mp: MediaPlayer) {
        binding.loadingAnimation.cancelAnimation()
        binding.loadingAnimation.setProgress(0f)
    }

    private fun playAudio(audioMsg: AudioMessage, view: View) {
        binding.loadingAnimation.playAnimation()
        // A null media_url becomes an empty string, which is still passed to setDataSource.
        val audioUrl = audioMsg.media_url ?: ""

        val onCompleteListener = MediaPlayer.OnCompletionListener { mp -> onAudioCompleted(mp) }

        // Reuse the shared player when one exists, otherwise create and register a new one
        var player = ViewModelScopes.mediaPlayer
        val playerInitialized = player?.let {
            // reset returns an existing player to the idle state, which setDataSource needs after
            // any earlier playback.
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
                // A remote URL buffers in the background; the clip starts once it is prepared.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: IOException) {
            // Only an IOException from setup is caught and printed; errors reported later go to
            // the PlayerErrorListener attached when this code created the player.
            e.printStackTrace()
        }
    }
}
