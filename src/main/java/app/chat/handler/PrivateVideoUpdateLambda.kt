/*
 * Acts as a callback for the private video screen, with behaviour chosen by action. With action 0
 * the argument must be a View: it is disabled and dimmed to 0.3 alpha, and an UnlockPrivateVideo
 * intent is sent for videoId, which must not be null. Any other action takes a VideoActionResult.
 * Video info loads the media, attaches the player view, shows the price and the lock play duration
 * tip, and takes preview mode and seconds from it. An unlock result re-enables the controls
 * layout, leaves preview mode only on success and then resumes playback. Both result paths end
 * with updateUnlockView, and the callback always returns Unit.
 */
package app.chat.handler

import android.net.Uri
import android.text.Html
import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.chat.PrivateVideoActivity
import actionresult.PrivateVideoInfoResult
import actionresult.UnlockPrivateVideoResult
import actionresult.VideoActionResult
import app.request.UnlockPrivateVideo

class PrivateVideoUpdateLambda(
    private val activity: PrivateVideoActivity,
    private val action: Int
) : Function1<Any, Any> {
    override fun invoke(
        data: Any
    ): Any {
        when (action) {
            0 -> {
                data as View
                data.isEnabled = false
                data.alpha = 0.3f
                activity.viewModel.sendIntent(UnlockPrivateVideo(activity.videoId!!))
            }

            else -> {
                data as VideoActionResult
                if (data is PrivateVideoInfoResult) {
                    data.info.let {
                        val uri = Uri.parse(it.videoUrl)
                        activity.presenter.loadMedia(uri, true)
                        activity.viewBinding.let { binding ->
                            activity.presenter.attachView(binding.playerView)
                            binding.actionText.text = it.price
                            binding.totalTimeText.text = Html.fromHtml(
                                activity.getString(
                                    R.string.str_play_private_tip_value,
                                    it.lockPlayDuration.toString()
                                )
                            )
                        }
                        activity.previewMode = it.isLock
                        activity.previewSeconds = it.lockPlayDuration
                        activity.updateUnlockView()
                    }
                } else if (data is UnlockPrivateVideoResult) {
                    activity.viewBinding.let { binding ->
                        binding.controlsLayout.isEnabled = true
                        binding.controlsLayout.alpha = 1f
                    }
                    data.result.let {
                        activity.previewMode = if (it) false else activity.previewMode
                        activity.updateUnlockView()
                        if (it) {
                            activity.presenter.playIfPaused()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
