/*
 * Shows an AnchorReceivedGiftMessage with annotation direction 0. It fills in the sender's name
 * and the gift icon and sets no click handling. The binding is created in onGenerateView, which
 * must run before onBindChattingData.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.GiftReceivedBinding
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.AnchorReceivedGiftMessage
import images.load

@CustomChattingAnnotation(direction = 0, targetClass = AnchorReceivedGiftMessage::class)
class GiftReceivedCenterView: CustomChattingView {

    private lateinit var binding : GiftReceivedBinding

   override fun onBindChattingData(positionInList: Int, message: Msg) {
       (message.message as AnchorReceivedGiftMessage).apply {
           binding.apply {
               // Through the nested apply blocks, sender_name comes from the message and
               // anchorNameText comes from binding.
               anchorNameText.text = sender_name
               // A null mid_pic is loaded as an empty string.
               giftIconImage.load(mid_pic?:"")
           }
       }
   }

    override fun onGenerateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        binding = GiftReceivedBinding.inflate(inflater,parent)
        // The view returned is the binding's rootLayout.
        return binding.rootLayout
    }


}
