/*
 * Draws a BlurVipVideoMessage with annotation direction 1 as a rounded video thumbnail.
 * onGenerateView has to run before onBindChattingData, because the lateinit binding is only
 * assigned there. When isBlur is set, the thumbnail is blurred and the overlays are shown;
 * otherwise it loads plain. A tap opens the video preview if the vipCenterShowed preference is
 * set, and otherwise asks the store service for a code dialog about this message.
 */
package com.torletor.chat.view.im

import app.sort.AnalyticsState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.VipBlurVideoLeftBinding
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.BlurVipVideoMessage
import com.torletor.uibase.media.preview.VideoPreviewActivity
import com.torletor.uibase.route.provider.IStoreService
import images.load
import prefs.userPrefs
import prefs.vipCenterShowed
import app.core.ServiceLocator
import image.transform.BlurTransformation
import units.dpToPx
import extensions.hide
import extensions.show

@CustomChattingAnnotation(direction = 1, targetClass =  BlurVipVideoMessage::class)
class BlurVipVideoLeftView: CustomChattingView {

private lateinit var binding : VipBlurVideoLeftBinding


   override fun onBindChattingData(positionInList: Int, message: Msg) {
       // The cast throws ClassCastException if the Msg carries any other payload type.
       val blurVideoMsg = (message.message  as BlurVipVideoMessage)
       val context = binding.contentImage.context
       // Each branch sets both overlays, so the result never depends on what the views showed
       // before.
       if( blurVideoMsg.isBlur ) {
           // blurred thumbnail with the private badge and VIP lock on top
           binding.privateLayout.show()
           binding.vipLockImage.show()
           // The `!!` throws NullPointerException when content is null; the else branch and the
           // click handler do the same.
           binding.contentImage.load(blurVideoMsg.content!!, roundCornerRadiusPx = context.dpToPx(12f),
               placeHolder = R.drawable.img_placehoder,
               transformation = BlurTransformation(context)
               )
       }else{
           binding.contentImage.load(blurVideoMsg.content!!, roundCornerRadiusPx = context.dpToPx(12f),
               placeHolder = R.drawable.img_placehoder)
           binding.privateLayout.hide()
           binding.vipLockImage.hide()
       }

       // The listener is replaced on every bind, so the lambda always captures the message bound
       // last.
       binding.rootLayout.setOnClickListener {
           if (binding.rootLayout.context.userPrefs().vipCenterShowed) {
               VideoPreviewActivity.go(it.context, blurVideoMsg.content!!)
           }else{
               val bundle = Bundle(0).apply {
                   putString("message_id", message.messageId)
                   putInt("coin_price", blurVideoMsg.coinPrice)
                   // A null videoId is sent as 0.
                   putInt("video_id", blurVideoMsg.videoId?: 0)
                   putString("type", "vip_video")
               }
               // A null code falls back to "-1".
               ServiceLocator.get(IStoreService::class.java).showCodeDialog( blurVideoMsg.code  ?: "-1",bundle)
           }
           // This runs after either branch, so a preview tap and a dialog tap both record
           // "unlock_private".
           AnalyticsState.chatButton = "unlock_private"
       }
    }

    override fun onGenerateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        binding = VipBlurVideoLeftBinding.inflate(inflater,parent)
        return binding.rootLayout
    }

}
