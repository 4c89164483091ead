package com.torletor.uibase.media.render

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Shows a player's video in place of the plain video view, as the call screen does once a fake
 * video's free time is over. (The blur of the picture is drawn by the GPU renderer on a device.)
 */
class GLVideoView(context: Context) : FrameLayout(context) {

    private val playerView = PlayerView(context).also {
        it.useController = false
        addView(it, LayoutParams(-1, -1))
    }

    fun setExoPlayer(player: ExoPlayer) {
        playerView.player = player
    }
}
