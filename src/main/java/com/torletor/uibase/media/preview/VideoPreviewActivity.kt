/*
 * Shows one video, taken from the "url" extra, full screen under a transparent status bar and a
 * white title bar. initViews makes this activity the player's callback, loads the media, then
 * attaches the view. Starting playback hides the controller and pausing shows it. The lifecycle
 * methods pause, resume and release the player.
 */
package com.torletor.uibase.media.preview

import android.net.Uri
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity

import app.ui.binding.VideoPreviewBinding
import app.mediapreview.VideoPreviewClickListener
import app.player.PlaybackCallback
import app.player.VideoPlayer
import app.binding2.TitleBarBinding
import app.common.FlowFactory
import app.player.MediaCache
import app.call.util.LazyUtils

internal class VideoPreviewActivity : BaseActivity<VideoPreviewBinding>(), PlaybackCallback {

  /**
   * Created on first access, which happens in initViews.
   */
  internal val presenter: VideoPlayer by LazyUtils.lazy { MediaCache.createPlayer(this) }
  private lateinit var titleBarBinding: TitleBarBinding

  override fun createViewBinding(inflater: LayoutInflater): VideoPreviewBinding {
    return VideoPreviewBinding.inflate(inflater)
  }

  override fun initViews() {
    FlowFactory.setTransparentStatusBar(window)
    // launch always supplies this extra. An intent without it makes initViews throw.
    val url = intent.getStringExtra("url")!!
    titleBarBinding = TitleBarBinding.bind(viewBinding.root)
    FlowFactory.applyInsets(titleBarBinding.titleFrame, this)
    (titleBarBinding.backIcon as android.widget.ImageView).setImageResource(R.drawable.ic_nav_back_white)
    (titleBarBinding.titleText as android.widget.TextView).setTextColor(ContextCompat.getColor(this, R.color.white))

    // Set before loadMedia so that callbacks raised while loading reach this activity.
    presenter.playbackCallback = this
    presenter.loadMedia(Uri.parse(url), false)
    presenter.attachView(viewBinding.videoView)

    titleBarBinding.backIcon.setOnClickListener(VideoPreviewClickListener(this, 0))
    viewBinding.videoView.setOnClickListener(VideoPreviewClickListener(this, 1))
    // A negative timeout stops the controller from hiding on a timer, so only onVideoStart and
    // onVideoPause change its visibility.
    viewBinding.videoView.controllerShowTimeoutMs = -1
  }

  override fun onVideoStart() {
    viewBinding.videoView.hideController()
  }

  override fun onVideoPause() {
    viewBinding.videoView.showController()
  }

  // 预览页无需处理的播放回调
  override fun onVideoPrepare() {}

  override fun onVideoBufferEnd() {}

  override fun onVideoComplete() {}

  override fun onVideoBufferStart() {}

  override fun onVideoError(s: String) {}

  override fun onVideoProgress(l: Long) {}

  override fun onVideoPlayDuration(l: Long) {}

  override fun onDestroy() {
    super.onDestroy()
    presenter.release()
  }

  override fun onPause() {
    super.onPause()
    // Pauses through the view's player, which does nothing if no player is attached. Resuming goes
    // through presenter instead.
    viewBinding.videoView.player?.pause()
  }

  override fun onResume() {
    super.onResume()
    presenter.playIfPaused()
  }

  companion object {
    private const val DEFAULT_FLAGS = 0

    /** Plays the video at [url] (a chat's unlocked video message). */
    fun launch(context: android.content.Context, url: String) {
      context.startActivity(android.content.Intent(context, VideoPreviewActivity::class.java).putExtra("url", url))
    }

    /**
     * Same behaviour as launch.
     */
    fun go(context: android.content.Context, url: String) = launch(context, url)
  }
}
