/*
 * A RelativeLayout that inflates video_view_douyin, with a cover image, a loading spinner and a
 * video surface (tvVideoView) whose resizeMode takes AspectRatioFrameLayout constants. Calls that
 * carry a video URL act only when that URL is non-empty and equals currentVideoUrl, so events for
 * another video leave this view unchanged. While the view is attached to a window it sits in
 * VideoPlayerManager's shared videoViews list, and both adding and removing lock on that list.
 */
package com.torletor.uibase.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.media3.ui.AspectRatioFrameLayout
import app.common.invisible
import app.common.visible
import app.player.VideoPlayerManager
import app.player.VideoViewListener
import app.video.DouYinVideoViewBinding
import com.parax.chat.maker.lite.R

/**
 * 使用 Media3 实现抖音风格列表视频播放器
 *
 * 可复用的视频视图组件
 */
class DouYinVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), VideoViewListener {

    val binding: DouYinVideoViewBinding
    var lastPosition: Long = 0
    /**
     * The URL passed to hideCover and updateResizeMode is compared with this value, and on a
     * mismatch those calls do nothing.
     */
    var currentVideoUrl: String = ""


    init {
        val inflater = View.inflate(context, R.layout.video_view_douyin, this)
        binding = DouYinVideoViewBinding.bind(inflater)
    }


    /*视频首帧隐藏*/
    fun hideCover(videoUrl: String) {
        if (videoUrl.isNotEmpty() && videoUrl == currentVideoUrl) {
            binding.ivCover.invisible()
            // The spinner is hidden only if showing, so a cover hidden with no loading shown
            // touches only the cover.
            if (binding.progressCircular.isVisible) {
                binding.progressCircular.invisible()
            }
        }

    }

    fun updateResizeMode(videoWidth: Int, videoHeight: Int, videoUrl: String) {
        if (videoUrl.isNotEmpty() && videoUrl == currentVideoUrl) {
            // A 1920x1080 video gives FIT, while 1080x1920 and a square 1080x1080 both give ZOOM,
            // because only a strictly greater width counts as landscape.
            if (videoWidth > videoHeight) {
                // 横屏视频：保持比例，在上下留黑
                binding.tvVideoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            } else {
                // 竖屏/正方形视频：全屏显示，裁剪多余部分
                binding.tvVideoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
    }

    override fun onVideoSize(width: Int, height: Int, videoUrl: String) = updateResizeMode(width, height, videoUrl)

    fun showLoading() {
        if (!binding.progressCircular.isVisible) {
            binding.progressCircular.visible()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 当前 ViewItem 加入到 列表
        val manager = VideoPlayerManager.getInstance(context)
        // The lock is the list object itself, so any other code touching videoViews must lock the
        // same object for the two to exclude each other.
        synchronized(manager.videoViews) {
            manager.videoViews.add(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stored position is cleared on every detach, before the view leaves the list.
        lastPosition = 0L
        // 注销 ViewItem
        val manager = VideoPlayerManager.getInstance(context)
        synchronized(manager.videoViews) {
            manager.videoViews.remove(this)
        }
    }
}
