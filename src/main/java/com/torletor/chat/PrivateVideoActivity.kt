/*
 * Plays a video with an optional preview limit. initViews wires the clicks, subscribes to the view
 * model's state and then requests the video info for the intent's "videoId". The presenter reports
 * back through the VideoPlayerView callbacks. updateDuration sizes the seek bar in whole seconds.
 * updateProgress moves the seek bar and, while previewMode is set, rewinds and pauses once
 * previewSeconds is reached. updateUnlockView shows the tip and the unlock control only in preview
 * mode.
 */
package com.torletor.chat

import android.view.LayoutInflater
import android.widget.SeekBar
import app.call.util.LazyUtils
import app.chat.handler.PrivateVideoClickListener
import app.chat.handler.PrivateVideoUpdateLambda
import app.chat.media.ChatMessageAction
import app.common.FlowFactory
import app.player.VideoPlayerPresenter
import app.player.VideoPlayerView
import app.request.GetPrivateVideoInfo
import com.torletor.basic.BaseModelActivity
import app.common.debounceClick
import app.common.gone as hide
import app.common.invisible
import app.common.show
import ui.binding.VideoPlayerBinding

class PrivateVideoActivity : BaseModelActivity<VideoPlayerBinding, ChatMessageAction>(),
	VideoPlayerView {

	var videoId: String? = null
	var previewMode: Boolean = true
	/**
	 * Preview limit in whole seconds, compared with the truncated playback second, so with 5 the
	 * playback stops once the position reaches 5000 ms.
	 */
	var previewSeconds: Long = 5

	val presenter: VideoPlayerPresenter by LazyUtils.lazy { VideoPlayerPresenter(this) }

	override fun initViews() {
		FlowFactory.applyInsets(viewBinding.ibBack, this)
		videoId = intent.getStringExtra("videoId")

		presenter.listener = this

		viewBinding.apply {
			ibBack.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 0))

			ivPlay.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 1))

			playerView.setOnClickListener(PrivateVideoClickListener(this@PrivateVideoActivity, 2))

			debounceClick(500L, sflUnlock) {
				PrivateVideoUpdateLambda(this@PrivateVideoActivity, 0)(it)
			}

			seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
				override fun onProgressChanged(
					seekBar: SeekBar, progress: Int, fromUser: Boolean,
				) {
					// Only user drags move the playback position
					if (fromUser) presenter.seekTo(progress * 1000L)
				}

				override fun onStartTrackingTouch(seekBar: SeekBar) {}

				override fun onStopTrackingTouch(seekBar: SeekBar) {}
			})
		}

		// Each result loads the video or redraws the unlock tip and button.
		viewModel.observeState(PrivateVideoUpdateLambda(this, 1))

		// The !! throws if the intent carried no "videoId" extra.
		viewModel.sendIntent(GetPrivateVideoInfo(this.videoId!!))
	}

	override fun createViewBinding(inflater: LayoutInflater): VideoPlayerBinding {
		return VideoPlayerBinding.inflate(inflater)
	}

	fun updateUnlockView() {
		if (!previewMode) {
			viewBinding.tvPlayTip.hide()
			viewBinding.sflUnlock.hide()
		} else {
			viewBinding.tvPlayTip.show()
			viewBinding.sflUnlock.show()
		}
	}

	override fun showPlayButton() {
		viewBinding.ivPlay.show()
	}

	override fun onPrepared() {

		viewBinding.ivPlay.invisible()

	}

	override fun onCompletion() {
	}

	override fun onBuffering() {
	}

	override fun onPlaying() {
	}

	override fun onError(error: String?) {
	}


	override fun onVideoPause() {
		viewBinding.ivPlay.show()
	}

	override fun updateDuration(duration: Long) {
		// Milliseconds are truncated to whole seconds, the seek bar's unit; for example, 125900 ms
		// gives a max of 125 and the text 02:05.
		val durationSeconds = (duration / 1000).toInt()
		viewBinding.seekBar.max = durationSeconds
		val minutes = durationSeconds / 60
		val seconds = durationSeconds % 60
		val totalTimeString = java.lang.String.format("%02d:%02d", minutes, seconds)
		viewBinding.tvTotalDuration.text = totalTimeString

	}

	override fun updateProgress(position: Long) {
		val currentPositionSeconds = (position / 1000).toInt()
		val currentMinutes = currentPositionSeconds / 60
		val currentSeconds = currentPositionSeconds % 60

		val currentTimeString = java.lang.String.format("%02d:%02d", currentMinutes, currentSeconds)
		viewBinding.tvDuration.text = currentTimeString
		// Progress is in the same seconds unit as max; fromUser is false for this change, so the
		// listener does not seek.
		viewBinding.seekBar.progress = currentPositionSeconds

		// Preview ends: go back to the start and stop
		if (previewMode && currentPositionSeconds >= previewSeconds) {
			// Rewinding before pausing leaves the next play at 0, so the preview starts again from
			// the beginning.
			presenter.seekTo(0L)
			presenter.pause()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The presenter is stopped only on destroy; onPause just pauses it, so playback can
		// resume.
		presenter.stop()
	}

	override fun onPause() {
		super.onPause()
		presenter.pause()
	}


	companion object {
		const val DEFAULT_STATE = 0
	}
}
