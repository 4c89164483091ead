/*
 * Shows one chat conversation as a list of message rows. createViewHolder inflates the row layout
 * and collects its child views into a ChatMessageBinding. bindItem then picks a row layout from
 * the direction value on the CustomChattingAnnotation of the view that CustomChattingView.findView
 * returns for each Msg: 0 is a centred notice, 1 is an incoming message on the receive side, and 2
 * is an outgoing message on the send side. Avatars load in coroutines on `scope`, so it must be
 * assigned before the first bind. addOrUpdateMessage keeps at most one row per messageId by
 * replacing a known message in place and adding a new one otherwise.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.provider.ActivityProvider
import app.chat.handler.ChatEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.views.hide
import navigation.setVipBadge
import app.sdk.DisplayUtil
import androidx.viewbinding.ViewBinding as BaseBinding
import views.ViewFinder
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.CustomChattingAnnotation
import com.torletor.chat.view.CustomChattingView
import com.torletor.chat.view.im.FreeGiftLeftView
import com.torletor.chat.view.im.GiftRightView
import com.torletor.im.bean.Msg
import ui.binding.ChatMessageBinding
import app.chat.handler.ReturnGiftAction
import app.chat.handler.SendAnotherGiftAction
import app.ui.actions.ChatClickListener

class ChatMessageAdapter(context: Context) : BaseMultiTypeAdapter(context) {


    /**
     * Assign this before any row with direction 1 or 2 is bound, because bindItem launches avatar
     * loads on it and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope
    @JvmField
    var chatListener: ChatEventListener? = null


    /**
     * 加载消息条目布局，找不到必需的子视图时抛出异常
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        inflater: LayoutInflater,
    ): BindingViewHolder {
        val view = inflater.inflate(R.layout.item_chat_message, parent, false)
        // Each lookup first stores the ID it is about to search for, so the exception at the end
        // names the first child that was not found.
        var missingId = R.id.cl_content
        val clContent = ViewFinder.findChildViewById(R.id.cl_content, view) as ConstraintLayout?
        if (clContent != null) {
            missingId = R.id.fl_notify
            val flNotify = ViewFinder.findChildViewById(R.id.fl_notify, view) as FrameLayout?
            if (flNotify != null) {
                missingId = R.id.fl_receive_layout
                val flReceiveLayout = ViewFinder.findChildViewById(R.id.fl_receive_layout, view) as FrameLayout?
                if (flReceiveLayout != null) {
                    missingId = R.id.fl_send_layout
                    val flSendLayout = ViewFinder.findChildViewById(R.id.fl_send_layout, view) as FrameLayout?
                    if (flSendLayout != null) {
                        missingId = R.id.iv_avatar_border
                        val ivAvatarBorder = ViewFinder.findChildViewById(R.id.iv_avatar_border, view) as ImageView?
                        if (ivAvatarBorder != null) {
                            missingId = R.id.iv_receive_avatar
                            val ivReceiveAvatar = ViewFinder.findChildViewById(R.id.iv_receive_avatar, view) as ImageView?
                            if (ivReceiveAvatar != null) {
                                missingId = R.id.iv_send_avatar
                                val ivSendAvatar = ViewFinder.findChildViewById(R.id.iv_send_avatar, view) as ImageView?
                                if (ivSendAvatar != null) {
                                    missingId = R.id.tv_time
                                    val tvTime = ViewFinder.findChildViewById(R.id.tv_time, view) as TextView?
                                    if (tvTime != null) {
                                        // The inflated root is cast to ConstraintLayout, so a root
                                        // of another type fails here with a ClassCastException
                                        // rather than with the missing-view message.
                                        val binding = ChatMessageBinding(
                                            view as ConstraintLayout,
                                            clContent,
                                            flNotify,
                                            flReceiveLayout,
                                            flSendLayout,
                                            ivAvatarBorder,
                                            ivReceiveAvatar,
                                            ivSendAvatar,
                                            tvTime
                                        )
                                        return BindingViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one lookup returned null, and getResourceName turns that ID
        // into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(position: Int, binding: BaseBinding, data: Any) {
        // Both casts assume this adapter only binds ChatMessageBinding holders with Msg data, and
        // any other type throws ClassCastException.
        val viewHolder = binding as ChatMessageBinding
        val msg = data as Msg
        val formatTime = DisplayUtil.formatTime(msg.timeStamp).toString()
        viewHolder.tvTime.text = formatTime

        // Holders are recycled, so all three containers are emptied before every bind; otherwise
        // the previous message's view would stay beside the new one.
        viewHolder.flNotify.removeAllViews()
        viewHolder.flSendLayout.removeAllViews()
        viewHolder.flReceiveLayout.removeAllViews()
        val customChattingView = CustomChattingView.findView(getContext(), msg)

        // Only the first annotation on the view's class is read, so the direction must be declared
        // there. A direction other than 0, 1 or 2 leaves the emptied containers with the
        // visibility they had before.
        val annotation = customChattingView::class
            .annotations[0] as CustomChattingAnnotation
        when (annotation.direction) {
            0 -> {
                viewHolder.ivSendAvatar.hide()
                viewHolder.ivReceiveAvatar.hide()
                viewHolder.ivAvatarBorder.hide()
                viewHolder.clContent.isVisible = false
                viewHolder.flNotify.isVisible = true
                // The view is created against flNotify but is added only after onBindChattingData
                // has filled it with this message.
                val view = customChattingView.onGenerateView(
                    getContext(),
                    LayoutInflater.from(getContext()),
                    viewHolder.flNotify
                )
                customChattingView.onBindChattingData(position, msg)
                viewHolder.flNotify.addView(view)
                // Notice rows show no timestamp.
                viewHolder.tvTime.isVisible = false
            }

            1 -> {
                viewHolder.ivSendAvatar.hide()
                viewHolder.ivReceiveAvatar.isVisible = true
                // The avatar shows the other party, and the IDs are compared as strings. For
                // example, if selfUserId is 42 and sendId is "42", receiveId is used; otherwise
                // sendId is used.
                val userId =
                    if (selfUserId.toString() == msg.sendId) msg.receiveId else msg.sendId
                // The user lookup runs in a coroutine so that binding does not wait for it, and
                // the image is set when loadAvatar finishes.
                scope.launch { loadAvatar(userId, viewHolder.ivReceiveAvatar) }
                viewHolder.clContent.isVisible = true
                viewHolder.flNotify.isVisible = false
                val view = customChattingView.onGenerateView(
                    getContext(),
                    LayoutInflater.from(getContext()),
                    viewHolder.flReceiveLayout
                )
                // Incoming rows never show the VIP border, which is only set on outgoing rows.
                viewHolder.ivAvatarBorder.hide()
                customChattingView.onBindChattingData(position, msg)
                viewHolder.flReceiveLayout.addView(view)
                viewHolder.tvTime.isVisible = true
                // Places the timestamp under the receive container and aligns it to the
                // container's start edge.
                setSideLayout(1, viewHolder.tvTime, viewHolder.flReceiveLayout)

                // Tapping the peer's avatar passes this adapter and the message to a
                // ChatClickListener built with type 2.
                viewHolder.ivReceiveAvatar.setOnClickListener(
                    ChatClickListener(
                        2,
                        this,
                        msg
                    )
                )
                // Only a FreeGiftLeftView gets the return-gift action, and other incoming views
                // get no gift handler.
                if (customChattingView is FreeGiftLeftView) {
                    customChattingView.setClickReturnGift(ReturnGiftAction(this))
                }
            }

            2 -> {
                viewHolder.ivSendAvatar.isVisible = true
                viewHolder.ivReceiveAvatar.hide()
                // Outgoing rows always belong to the local user, so the badge uses the VIP level
                // and flag stored in the local preferences and not data from the message.
                setVipBadge(
                    viewHolder.ivAvatarBorder,
                    ActivityProvider.userPreferences(getContext()).getInt("vip_level"),
                    ActivityProvider.userPreferences(getContext()).isVip
                )
                // The local user's own ID is loaded, because every outgoing row shows the local
                // avatar.
                scope.launch { loadAvatar(selfUserId.toString(), viewHolder.ivSendAvatar) }
                viewHolder.clContent.isVisible = true
                viewHolder.flNotify.isVisible = false
                val view = customChattingView.onGenerateView(
                    getContext(),
                    LayoutInflater.from(getContext()),
                    viewHolder.flSendLayout
                )
                customChattingView.onBindChattingData(position, msg)
                viewHolder.flSendLayout.addView(view)
                viewHolder.tvTime.isVisible = true
                // Places the timestamp under the send container and aligns it to the container's
                // end edge.
                setSideLayout(2, viewHolder.tvTime, viewHolder.flSendLayout)
                // Only a GiftRightView gets the send-another-gift action.
                if (customChattingView is GiftRightView) {
                    customChattingView.setClickSendAnotherGift(SendAnotherGiftAction(this))
                }
            }
        }
    }


    /**
     * Read once when the adapter is built, so a later change of uid in the preferences is not seen
     * by this adapter.
     */
    @JvmField
    val selfUserId: Long

    init {
        val chatActivity = ActivityProvider.userPreferences(context)
        selfUserId = chatActivity.uid
    }

    companion object {
        /**
         * 设置另外一端不占位
         */
        @JvmStatic
        fun setSideLayout(
            type: Int,
            timeText: TextView,
            containerLayout: FrameLayout,
        ) {
            // The layout params are edited in place and then set again below, which makes the view
            // lay out with the new constraints.
            val layoutParams1 = timeText.layoutParams as ConstraintLayout.LayoutParams
            when (type) {
                // Type 1 pins the time below the container and to its start, and clears the end
                // constraint with -1, which is ConstraintLayout's UNSET value.
                1 -> {
                    layoutParams1.topToBottom = containerLayout.id
                    layoutParams1.startToStart = containerLayout.id
                    layoutParams1.endToEnd = -1
                }

                // Type 2 is the mirror image: the end edge is pinned and the start constraint is
                // cleared. Any other type sets the params back unchanged.
                2 -> {
                    layoutParams1.topToBottom = containerLayout.id
                    layoutParams1.endToEnd = containerLayout.id
                    layoutParams1.startToStart = -1
                }
            }
            // Assigning the params again requests a new layout, so the changed constraints take
            // effect.
            timeText.layoutParams = layoutParams1
        }
    }

    /**
     * Messages are matched only by messageId, so a message that arrives again with changed content
     * replaces its row instead of adding a second one.
     */
    fun addOrUpdateMessage(msg: Msg) {
        // Both the search and the change happen under the lock on dataList, so no other locked
        // writer can add a message between the check and the add. Every element is cast to Msg, so
        // any other type in dataList throws.
        synchronized(dataList) {
            val isExist = if (dataList.isEmpty()) false
            else {
                var isExist = false
                // The search runs from the newest end, where updates to recent messages are
                // usually found first.
                for (index in dataList.indices.reversed()) {
                    val msgItem = dataList[index] as Msg
                    if (msgItem.messageId == msg.messageId) {
                        isExist = true
                        break
                    }
                }
                isExist
            }

            if (isExist) {
                // If duplicates exist, only the one nearest the end is updated.
                for (index in dataList.indices.reversed()) {
                    val msgItem = dataList[index] as Msg
                    if (msgItem.messageId == msg.messageId) {
                        // 缩窄范围，只刷新最后一条
                        updateItem(index, msg)
                        break
                    }
                }
            } else {
                addItem(msg)
            }
        }
    }
}
