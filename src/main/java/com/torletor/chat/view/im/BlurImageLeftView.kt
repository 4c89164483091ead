/*
 * Shows a BlurImageMessage as a rounded image that is either blurred behind a private overlay and
 * lock icon or shown plainly, chosen by isBlur. Binding loads content with a 12dp corner, adds a
 * BlurTransformation only when blurred, and sets a root click handler for this message. Clicking a
 * blurred image passes price, cover, message id and type to showCodeDialog of IStoreService;
 * clicking a clear one opens the picture preview; both then record "unlock_private" in
 * AnalyticsState.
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
import com.torletor.message.custom.msg.BlurImageMessage
import com.torletor.uibase.media.preview.PicturePreviewActivity
import com.torletor.uibase.route.provider.IStoreService
import app.sort.AnalyticsState
import ui.binding.BlurImageLeftBinding
import extensions.hide
import imageloader.loadImage
import app.core.ServiceLocator
import image.transform.BlurTransformation
import units.dpToPx

@CustomChattingAnnotation(
    targetClass = BlurImageMessage::class,
    direction = 1,
)
class BlurImageLeftView constructor() : CustomChattingView {
    private lateinit var binding: BlurImageLeftBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        binding = BlurImageLeftBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        val blurImageMsg = message.message as BlurImageMessage
        val context = binding.ivContent.context
        // content is force-unwrapped, so a message without content throws here at bind time.
        val imageUrl = blurImageMsg.content!!
        // Converts 12dp to pixels for this context, e.g. 36px on a density-3 screen.
        val corner = context.dpToPx(12f)
        // Left null when not blurred, so the image loads without blur.
        var transformation: BlurTransformation? = null
        if (blurImageMsg.isBlur) {
            transformation = BlurTransformation(context)
        }
        binding.ivContent.loadImage(
            imageUrl,
            placeholder = R.drawable.img_placehoder,
            corner = corner,
            transformation = transformation,
        )
        // Overlay visibility follows the same flag as the transformation, so a recycled row never
        // shows a lock over a clear image or a bare blurred one.
        if (blurImageMsg.isBlur) {
            binding.rlPrivate.setVisibility(View.VISIBLE)
            binding.ivVipLock.setVisibility(View.VISIBLE)
        } else {
            binding.rlPrivate.hide()
            binding.ivVipLock.hide()
        }
        binding.root.setOnClickListener { view -> onPrivateImageClick(blurImageMsg, message, view) }
    }

    private fun onPrivateImageClick(blurImageMsg: BlurImageMessage, bean: Msg, view: View) {
        if (blurImageMsg.isBlur) {
            val bundle = Bundle()
            bundle.putInt("coin_price", blurImageMsg.coinPrice)
            bundle.putString("cover", blurImageMsg.content)
            bundle.putString("message_id", bean.messageId)
            bundle.putString("type", "image")
            ServiceLocator.get(IStoreService::class.java)
                .showCodeDialog(blurImageMsg.code ?: "-1", bundle)
        } else {
            // The preview gets a one-item array opened at index 0.
            PicturePreviewActivity.start(view.context, arrayOf(blurImageMsg.content!!), 0)
        }
        // Set after either branch, whether the dialog or the preview was requested.
        AnalyticsState.lastAction = "unlock_private"
    }
}
