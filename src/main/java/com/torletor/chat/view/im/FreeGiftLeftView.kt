/*
 * Shows a FreeGiftMessage with its name, picture and count. The message bound most recently is
 * kept so the return-gift button can pass it to a caller-supplied Callback.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.GiftLeftItemBinding
import callback.Callback
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.FreeGiftMessage
import images.load

@CustomChattingAnnotation(direction = 1, targetClass = FreeGiftMessage::class)
class FreeGiftLeftView: CustomChattingView {

    private lateinit var binding : GiftLeftItemBinding
    private var freeGiftMsg: FreeGiftMessage? =  null

   override fun onBindChattingData(positionInList: Int, message: Msg) {
       val giftMsg = (message.message as FreeGiftMessage)
       // The message is stored so the listener set by setClickReturnGift, which is created only
       // once, hands over the current message rather than the one bound when it was set.
       freeGiftMsg = giftMsg
       binding.apply {
           tvSendGiftName.text = giftMsg.name
           // A null mid_pic is loaded as an empty string.
           ivGiftImage.load(freeGiftMsg?.mid_pic?:"")
           // For example, a count of 3 shows "x3".
           tvSendGiftNum.text = "x"+freeGiftMsg?.count
       }
   }

    override fun onGenerateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        binding = GiftLeftItemBinding.inflate(inflater,parent)
        return binding.root
    }

    /**
     * Call this only after onGenerateView, because the binding is lateinit. A tap before the first
     * bind passes null.
     */
    fun setClickReturnGift(click: Callback){
        binding.sallReturnGiftText.setOnClickListener {
            click.invoke(freeGiftMsg)
        }
    }

}
