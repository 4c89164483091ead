/*
 * Shows a GiftMessage in the gift item layout with its name, picture and count. Unlike
 * FreeGiftLeftView, it keeps no reference to the message and sets no listener on the return-gift
 * text.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.GiftLeftItemBinding
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.GiftMessage
import images.load

@CustomChattingAnnotation(direction = 1, targetClass = GiftMessage::class)
class GiftLeftView: CustomChattingView {

    private lateinit var binding : GiftLeftItemBinding

   override fun onBindChattingData(positionInList: Int, message: Msg) {
       (message.message as GiftMessage).apply {
           binding.apply {
               tvSendGiftName.text = name
               // A null mid_pic is loaded as an empty string.
               ivGiftImage.load(mid_pic?:"")
               // For example, a count of 5 shows "x5".
               tvSendGiftNum.text = "x$count"
           }
       }
   }

    override fun onGenerateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // The binding is assigned here and read later by onBindChattingData, so creation must come
        // first.
        binding = GiftLeftItemBinding.inflate(inflater,parent)
        return binding.root
    }

}
