/*
 * Shows a BlurVideoMessage as a rounded video cover that is either blurred behind a private
 * overlay and lock icon or shown plainly, chosen by isBlur. Binding loads the cover from content
 * with a 12dp corner and sets a root click handler for this message. Clicking a blurred cover
 * passes message id, price, video id, cover and type to showCodeDialog of IStoreService; clicking
 * a clear one launches the video preview; both then record "unlock_private" in AnalyticsState.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.BlurVideoMessage
import com.torletor.uibase.media.preview.VideoPreviewActivity
import com.torletor.uibase.route.provider.IStoreService
import app.sort.AnalyticsState
import ui.binding.BlurVideoLeftBinding
import extensions.hide
import imageloader.loadVideoCover
import app.core.ServiceLocator
import image.transform.BlurTransformation
import units.dpToPx

@CustomChattingAnnotation(
    targetClass = BlurVideoMessage::class,
    direction = 1,
)
class BlurVideoLeftView constructor() : CustomChattingView {
    private lateinit var binding: BlurVideoLeftBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        binding = BlurVideoLeftBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        val blurVideoMsg = message.message as BlurVideoMessage
        val context = binding.ivContent.context
        var transformation: BlurTransformation? = null
        // Each branch sets both the cover load and the overlay visibility, so a recycled row
        // always matches the current message's blur flag.
        if (blurVideoMsg.isBlur) {
            transformation = BlurTransformation(context)
            binding.rlPrivate.setVisibility(View.VISIBLE)
            binding.ivVipLock.setVisibility(View.VISIBLE)
            binding.ivContent.loadVideoCover(
                url = blurVideoMsg.content!!,
                placeholder = R.drawable.img_placehoder,
                corner = context.dpToPx(12f),
                transformation = transformation,
            )
        } else {
            // No transformation is passed here, so a clear video's cover loads unblurred.
            binding.ivContent.loadVideoCover(
                url = blurVideoMsg.content!!,
                placeholder = R.drawable.img_placehoder,
                corner = context.dpToPx(12f),
            )
            binding.rlPrivate.hide()
            binding.ivVipLock.hide()
        }
        binding.root.setOnClickListener { view -> onPrivateVideoClick(blurVideoMsg, message, view) }
    }

    private fun onPrivateVideoClick(blurVideoMsg: BlurVideoMessage, msgBean: Msg, view: View) {
        if (blurVideoMsg.isBlur) {
            val bundle = Bundle()
            bundle.putString("message_id", msgBean.messageId)
            bundle.putInt("coin_price", blurVideoMsg.coinPrice)
            // A null videoId is sent as 0.
            bundle.putInt("video_id", blurVideoMsg.videoId ?: 0)
            bundle.putString("cover", "${blurVideoMsg.content}")
            bundle.putString("type", "video")

            ServiceLocator.get(IStoreService::class.java)
                .showCodeDialog(blurVideoMsg.code ?: "-1", bundle)
        } else {
            // The preview gets the same content URL that the cover was loaded from.
            VideoPreviewActivity.launch(view.context, blurVideoMsg.content!!)
        }
        // Recorded after either branch, whether the dialog or the preview was opened.
        AnalyticsState.lastAction = "unlock_private"
    }
}
