/*
 * Shows a GiftMessage the user sent. onGenerateView inflates the row and keeps its gift picture,
 * name and price views in a binding, which onBindChattingData fills from the message. The click
 * setter reuses the binding's root, so onGenerateView must run before either of the other methods,
 * or the lateinit binding throws.
 */
package com.torletor.chat.view.im

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.GiftItemBinding
import com.hjq.shape.layout.ShapeConstraintLayout
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.GiftMessage
import images.load

/** A gift the user sent (item_gift_message_me); a tap on it offers to send another. */
@CustomChattingAnnotation(
    targetClass = GiftMessage::class,
    direction = 2,
)
class GiftRightView : CustomChattingView {
    private lateinit var binding: GiftItemBinding

    override fun onGenerateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_gift_message_me, parent, false) as ShapeConstraintLayout
        binding = GiftItemBinding(
            view,
            view.findViewById<ImageView>(R.id.iv_gift_pic)!!,
            view.findViewById<TextView>(R.id.tv_gift_name)!!,
            view.findViewById<TextView>(R.id.tv_gift_price)!!,
        )
        return view
    }

    override fun onBindChattingData(position: Int, message: Msg) {
        // The cast holds because findView picks this class only for a message whose body is a
        // GiftMessage.
        val gift = message.message as GiftMessage
        binding.tvGiftName.text = gift.name
        // A missing picture url loads an empty string.
        binding.ivGiftPic.load(gift.mid_pic ?: "")
        binding.tvGiftPrice.text = gift.price.toString()
    }

    /** Needs onGenerateView to have run first. */
    fun setClickSendAnotherGift(click: () -> Unit) {
        // This replaces any earlier listener on the root.
        binding.root.setOnClickListener { click() }
    }
}
