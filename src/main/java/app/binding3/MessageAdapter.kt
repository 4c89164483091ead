/*
 * Renders the call screen's chat list as a multi-type grid adapter: getViewType classifies each
 * Msg, createViewHolder inflates the matching layout and binder, and bindViewHolder fills that
 * binder's view binding from the message body. Text messages are split by sender into an own row
 * (TYPE_ME) and an other row (TYPE_OTHER). Gifts always use TYPE_GIFT, and every other body falls
 * back to TYPE_ME. Only the other-sender row gets a translate button listener, and new messages
 * enter through addItem, which appends to the base adapter's data.
 */
package app.binding3

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.provider.ActivityProvider
import app.chat.GiftItemBinding
import app.chat.MessageContentBinding
import app.chat.TranslateMessageBinding
import app.remote.RemoteSession
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.im.bean.Msg
import com.torletor.message.custom.msg.GiftMessage
import com.torletor.message.custom.msg.TextMessage
import app.image.ImageLoader
import message.model.MessageBody
import clicklisteners.MessageClickListener

/**
 * Data items must be Msg instances, because both getViewType and bindViewHolder cast each item to
 * Msg.
 */
class MessageAdapter(context: Context, val lifecycleScope: LifecycleCoroutineScope) :
    BaseGridAdapter(context) {

    // 当前用户ID
    val userId = ActivityProvider.userPreferences(context).uid

    val appConfig by lazy { RemoteSession() }


    /**
     * ViewHolder类型定义
     */
    object ViewHolderType {
        /**
         * TYPE_ME also serves as the fallback for unrecognised message bodies and for unknown view
         * types.
         */
        const val TYPE_ME = 0

        const val TYPE_OTHER = 1

        const val TYPE_GIFT = 2
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        // Each view type is paired with one layout and one binder class, and bindViewHolder
        // dispatches on the binder class, so a layout and its binder must be changed together
        // here.
        return when (viewType) {
            ViewHolderType.TYPE_ME -> {
                val view = mLayoutInflater.inflate(R.layout.item_video_message_me, parent, false)
                MessageContentBinder(view)
            }

            ViewHolderType.TYPE_OTHER -> {
                val view =
                    mLayoutInflater.inflate(R.layout.item_video_message_other, parent, false)
                TranslateItemBinder(view)
            }

            ViewHolderType.TYPE_GIFT -> {
                val view = mLayoutInflater.inflate(R.layout.item_gift_message_me, parent, false)
                GiftItemBinder(view)
            }

            else -> {
                // Unknown view types get the own-text row, which matches the TYPE_ME fallback in
                // getViewType.
                val view = mLayoutInflater.inflate(R.layout.item_video_message_me, parent, false)
                MessageContentBinder(view)
            }
        }
    }

    override fun getViewType(i: Int, data: List<*>): Int {
        val msgItem = data[i] as Msg
        // The sender is compared as a string against userId.toString(), so a uid of 42 matches a
        // sendId of "42". Any other sendId, including an empty one, yields TYPE_OTHER.
        return when (msgItem.message) {
            is TextMessage ->
                if ((data[i] as Msg).sendId == userId.toString()) {
                    ViewHolderType.TYPE_ME
                } else {
                    ViewHolderType.TYPE_OTHER
                }

            is GiftMessage -> ViewHolderType.TYPE_GIFT

            else -> ViewHolderType.TYPE_ME
        }
    }

    /**
     * Always false, so no row spans the full grid width.
     */
    fun isFullSpan(position: Int): Boolean = false

    /**
     * Must list every value that getViewType can return.
     */
    override val viewTypes: IntArray = intArrayOf(
        ViewHolderType.TYPE_ME,
        ViewHolderType.TYPE_OTHER,
        ViewHolderType.TYPE_GIFT,
    )

    /**
     * A null item, or a body that is neither text nor gift, leaves the holder untouched, so the
     * row keeps whatever its views held before.
     */
    override fun bindViewHolder(position: Int, holder: BaseViewHolder, item: Any?) {
        val msgItem = item as Msg?
        val message: MessageBody? = msgItem?.message
        if (message is TextMessage) {
            val textMessageBody = msgItem.message as TextMessage
            // The holder's class decides which binding to cast to. Only the other-sender row wires
            // btnTranslate, and each bind sets a new MessageClickListener, which replaces the
            // previous one on that button.
            if (holder is MessageContentBinder) {
                (holder.binding as MessageContentBinding).tvContent.text = textMessageBody.messageContent
            } else if (holder is TranslateItemBinder) {
                (holder.binding as TranslateMessageBinding).tvContent.text = textMessageBody.messageContent
                (holder.binding as TranslateMessageBinding).btnTranslate.setOnClickListener(MessageClickListener(
                    this,
                    textMessageBody,
                    holder,
                    msgItem,
                    1,
                ))
            }
        } else if (message is GiftMessage) {
            val senderMsg = msgItem.message as GiftMessage
            if (holder is GiftItemBinder) {
                (holder.binding as GiftItemBinding).tvGiftName.text = senderMsg.name
                val url = senderMsg.mid_pic!!
                // The gift picture is loaded from mid_pic into ivGiftPic, and the price is shown
                // with a plain toString(), without any formatting.
                ImageLoader.load((holder.binding as GiftItemBinding).ivGiftPic, url)
                (holder.binding as GiftItemBinding).tvGiftPrice.text = senderMsg.price.toString()
            }
        }
    }

    /** Adds one message at the end of the list (the call screen's chat). */
    fun addItem(item: Any?) {
        // Wraps the single item in a one-element list so it goes through the base adapter's
        // addAll.
        addAll(listOf(item))
    }
}
