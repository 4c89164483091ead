/*
 * Dispatches a click to one of several handlers chosen by n, with t, u and v holding that
 * handler's objects, which each branch casts back to their types. Branches 3, 4 and the last one
 * do their work in place; the others pass the objects and the clicked view on.
 */
package com.applovin.impl.adview.activity.click

import android.app.Activity
import android.view.View
import com.applovin.impl.sdk.n_2
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.im.BlurVipVideoLeftView
import com.torletor.chat.view.im.TextLeftView
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.BlurVipVideoMessage
import com.torletor.message.custom.msg.TextMessage
import com.vanniktech.emoji.internal.EmojiImageView
import binding.DouYinVideoViewBinding
import dialog.LanguagePickerDialog
import emoji.EmojiItem
import emojiset.TextInfo
import emojiset.VariantProvider
import language.ItemBean
import media.ItemAdapter
import media.ItemData
import media.ItemHolder
import popup.VariantPopup
import support.EmojiSupport

/**
 * The types of t, u and v must match the branch that n selects, because a mismatch only fails as a
 * ClassCastException when the click arrives.
 */
class m_2(@JvmField val t: Any?,
          @JvmField val u: Any?,
          @JvmField val v: Any?,
          @JvmField val n: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when(n)
        {
            0 -> d_2.v(t as d_2,u as Activity, v as n_2, view)
            1 -> BlurVipVideoLeftView.onVideoClick(t as BlurVipVideoLeftView,u as BlurVipVideoMessage, v as Msg, view)
            2 -> TextLeftView.onTextClick(t as TextLeftView,u as TextMessage, v as Msg, view)
            3 -> {
                t as List<ItemBean>
                u as DouYinVideoViewBinding
                v as LanguagePickerDialog
            //点击事件
                val item = t[(u.wheelView).currentItem]
                v.onSelected?.invoke((u.wheelView).currentItem, item)
                v.dismissPicker()
            }
            4 -> {
                t as ItemAdapter
                u as ItemData
                v as ItemHolder

                // Selected items toggle off freely, but new ones are added only below maxSelect:
                // with maxSelect 9 and 9 already selected, the click changes nothing, not even the
                // icon.
                if (t.selectedItems.contains(u)) {
                    t.selectedItems.remove(u)
                    v.selectIcon.setImageResource(R.drawable.ic_media_select_def)
                } else if (t.selectedItems.size < t.maxSelect) {
                    t.selectedItems.add(u)
                    v.selectIcon.setImageResource(R.drawable.ic_media_select_sel)
                }
            }
            else -> {
                t as VariantPopup
                u as EmojiImageView
                v as EmojiItem

                val pop = t.listener ?: return
                pop.emojiView.a(v,false)

                // Clicking the variant already shown skips the redraw, though the popup below
                // still closes.
                if (v != u.v) {
                    u.v = v
                    u.contentDescription = (v as TextInfo).description
                    u.setImageDrawable((EmojiSupport.provider() as VariantProvider).getDrawable(v, u.context))
                }
                val p = pop.emojiView.variantPopup
                p.popupWindow?.dismiss()
                p.popupWindow = null
            }
        }
    }



}
