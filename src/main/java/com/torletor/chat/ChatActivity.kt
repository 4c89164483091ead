package com.torletor.chat

import actionresult.BlockUserResult
import actionresult.ChatMessageResult
import actionresult.MessageListResult
import actionresult.NoneResult
import actionresult.ReportUserResult
import actionresult.SingleChatLock
import actionresult.UnlockStrangeMsgResult
import actionresult.UserChatUp
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ChatMessageAdapter
import app.chat.handler.ChatActionHandler
import app.ui2.setItems
import app.chat.handler.ChatEventListener
import app.chat.handler.SendLinkCoroutine
import app.chat.handler.intimacyRefreshCoroutine
import app.events.IntimacyRefreshEvent
import app.events.PaySuccessEvent
import app.intimacy.IntimacyDialog
import app.request.GetIntimacy
import app.events.UnLockImage
import app.scheduler.EventEmitter
import app.request.UnlockStrangeMsg
import app.chat.media.MessageDispatcher
import app.im.core.RtmConfig
import app.provider.ActivityProvider
import app.request.BlockUser
import app.request.ReportUser
import app.request.ChatVipCheck
import app.chat.handler.deleteConversationCoroutine
import dialog.MoreDialog
import dialog.ReportDialog
import kotlinx.coroutines.launch
import media.ViewModelScopes
import app.request.GetAnchorInfo
import app.request.MessageList
import app.request.MessageListForAnchor
import app.request.NoArgRequest
import app.request.QuickChatUp2
import app.request.SendGiftMessage
import app.request.SendImageMessage
import app.request.SendVideoMessage
import app.image.PickerImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import tracking.AnalyticsTracker
import app.request.SendQuickTextMessage
import app.request.SendTextMessage
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.im.bean.Msg
import com.torletor.im.service.MsgServiceObserver
import com.torletor.im.service.ConversationService
import com.torletor.logic.http.response.list.GiftItem
import com.torletor.logic.http.response.user.UserDetail
import com.torletor.uibase.route.provider.IStoreService
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import messaging.ReceiveMessageObserver
import ui.binding.ChatActivityBinding
import ui.viewholder.UserListAdapter
import callbacks.ItemClickCallback
import java.io.File

/**
 * The one-to-one chat screen with a peer (route /chat/ChatActivity, extra "peerId"): the stored
 * messages of the chat, newest at the bottom, with older pages on pull; the input bar sends text,
 * emoji, voice and pictures through the view model ([messageDispatcher]); the peer's messages
 * arriving over IM are added as they come; quick chat-up lines show above the input when offered.
 * The title shows the intimacy level with the peer; blurred messages are unlocked for coins.
 */
@Route(path = "/chat/ChatActivity")
class ChatActivity : BaseModelActivity<ChatActivityBinding, MessageDispatcher>() {

    val messageDispatcher: MessageDispatcher get() = viewModel

    /** The peer (anchor) of this chat. */
    var anchorId: Long = 0L

    /** The logged-in user. */
    @JvmField
    var selfId: Long = 0L

    fun getSelfId(): Long = selfId

    var isPaidUser: Boolean = false

    fun anchorId(): Long = anchorId

    /** The peer's profile (its album and VIP call price), once GetAnchorInfo answers. */
    var albumData: UserDetail? = null
    var vipCallPrice: String? = null

    /** The chat lock's pop code and the free messages left (message/singleLock). */
    var lockState: String? = null
    var leftFreeMsg: Int = 0

    lateinit var chatAdapter: ChatMessageAdapter

    var quickChatAdapter: QuickChatAdapter? = null

    /** The emoji panel of the input, which the input bar's emoji button opens and closes. */
    private val emojiPanel = lazy { EmojiPopup(binding.root, binding.chatInputView.binding.etInput) }
    val emojiPopup: EmojiPopup get() = emojiPanel.value

    fun dismissEmojiPopup() {
        if (emojiPanel.isInitialized() && emojiPopup.isShowing) emojiPopup.dismiss()
    }

    /** The peer's first five album entries under the title; a tap opens them in the preview. */
    var userAlbumAdapter: UserListAdapter? = null

    /**
     * Peer messages arriving over IM: the ones of this chat that are kept (not signals such as a
     * strategy call, which has no bubble) join the list, on the main thread (the RTM SDK calls back
     * on its own).
     */
    private val receiveObserver = ReceiveMessageObserver { msg ->
        if (msg.message?.intoDb() == true && (msg.sendId == anchorId.toString() || msg.receiveId == anchorId.toString())) {
            runOnUiThread {
                chatAdapter.addOrUpdateMessage(msg)
                scrollToBottom()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ChatActivityBinding = ChatActivityBinding.inflate(inflater)

    override fun initViews() {
        anchorId = intent.getLongExtra("peerId", 0L)
        selfId = ActivityProvider.userPreferences(this).uid
        binding.chatInputView.setActivity(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMore.setOnClickListener { showMoreDialog() }

        chatAdapter = ChatMessageAdapter(this)
        chatAdapter.scope = lifecycleScope
        chatAdapter.chatListener = ChatEventListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatAdapter

        // A tap on an entry: a private one offers VIP, a public one opens the preview (ChatActionHandler kind 0).
        val albumAction = ChatActionHandler(this, 0)
        val openAlbum: ItemClickCallback = { position, album -> albumAction(position, album) }
        userAlbumAdapter = UserListAdapter(this, 2).also { it.callback = openAlbum }
        binding.rvAnchorAlbum.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAnchorAlbum.adapter = userAlbumAdapter

        quickChatAdapter = QuickChatAdapter { line -> sendQuickLine(line) }
        binding.rvQuickChatUp.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuickChatUp.adapter = quickChatAdapter

        // Pulling down loads the page of messages older than the first one shown.
        binding.swipeRefresh.setOnRefreshListener {
            val first = chatAdapter.dataList.firstOrNull() as Msg?
            if (first != null) {
                messageDispatcher.onMessageEvent(MessageListForAnchor(first))
            } else {
                binding.swipeRefresh.finishRefresh()
            }
        }

        messageDispatcher.launchAction { state -> onState(state) }
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveMessage(receiveObserver, true)

        messageDispatcher.onMessageEvent(MessageList(selfId, anchorId))
        messageDispatcher.onMessageEvent(GetAnchorInfo(anchorId))
        messageDispatcher.onMessageEvent(ChatVipCheck(anchorId))
        messageDispatcher.onMessageEvent(QuickChatUp2(anchorId))
        messageDispatcher.onMessageEvent(NoArgRequest.INSTANCE)
        messageDispatcher.onMessageEvent(GetIntimacy(anchorId))
        // The intimacy level opens the intimacy pop-up with the peer (level, progress and tips).
        binding.tvIntimacyLevel.setOnClickListener { IntimacyDialog.show(supportFragmentManager, anchorId) }

        // A blurred message of this chat whose unlock the user confirmed is unlocked for coins
        // (behavior/add_coins): the event names no chat, and a chat still open under another (one
        // opened from the in-app banner) would unlock it again under its own peer and add it to
        // its list. The heartbeat's intimacy refresh reloads the intimacy level. A payment that went
        // through (VIP bought from the lock's pop-up or a private album entry's, both over this
        // chat) asks the lock and the peer's album again: nothing else does while the chat stays
        // open, and their answers bring the input back and show the private entries unlocked.
        lifecycleScope.launch {
            EventEmitter.flow.collect { event ->
                if (event is UnLockImage && chatAdapter.dataList.any { (it as Msg).messageId == event.messageId }) {
                    messageDispatcher.onMessageEvent(UnlockStrangeMsg(event.messageId, event.videoId, anchorId, event.type))
                } else if (event is IntimacyRefreshEvent) {
                    intimacyRefreshCoroutine(this@ChatActivity, event)
                } else if (event is PaySuccessEvent) {
                    messageDispatcher.onMessageEvent(ChatVipCheck(anchorId))
                    messageDispatcher.onMessageEvent(GetAnchorInfo(anchorId))
                }
            }
        }
    }

    /**
     * Messages of this peer get no new-message notification and count as read while the chat is
     * shown; those that came before are read now. Left in the background, it counts them again.
     */
    override fun onResume() {
        super.onResume()
        val conversations = RtmConfig.getService(ConversationService::class.java)
        conversations.chattingId = anchorId.toString()
        lifecycleScope.launch { conversations.clearUnread(selfId.toString(), anchorId.toString()) }
    }

    override fun onPause() {
        val conversations = RtmConfig.getService(ConversationService::class.java)
        if (conversations.chattingId == anchorId.toString()) conversations.chattingId = null
        // A voice note still playing stops as the chat leaves (Back, a call over it): nothing else
        // stops the bubbles' shared player, and the next tap on a bubble makes a new one.
        ViewModelScopes.mediaPlayer?.release()
        ViewModelScopes.mediaPlayer = null
        super.onPause()
    }

    override fun onDestroy() {
        RtmConfig.getService(MsgServiceObserver::class.java).observerReceiveMessage(receiveObserver, false)
        super.onDestroy()
    }

    /** The view model's answers. */
    private fun onState(state: Any?) {
        when (state) {
            // A page of stored messages comes newest first; the list shows it oldest first.
            is MessageListResult -> {
                binding.swipeRefresh.finishRefresh()
                val list = state.data ?: return
                if (list.isNotEmpty()) {
                    chatAdapter.addAll(0, list.reversed())
                    if (state.isScrollBottom) {
                        scrollToBottom()
                    }
                }
            }
            is ChatMessageResult -> {
                chatAdapter.addOrUpdateMessage(state.msg)
                scrollToBottom()
            }
            is actionresult.AnchorInfo -> {
                binding.tvTitle.text = state.anchorInfo?.name
                albumData = state.anchorInfo
                userAlbumAdapter?.setItems(state.anchorInfo?.album?.take(5))
                vipCallPrice = state.anchorInfo?.vipCallPrice
            }
            is SingleChatLock -> {
                lockState = state.code
                leftFreeMsg = state.leftFreeMsg
                binding.chatInputView.setLeftFreeMsg(leftFreeMsg)
                if (state.isLock) {
                    // In the input's place: the way to the lock's pop-up (its pop code, the VIP one).
                    binding.tvUnlockVip.setText(R.string.str_join_vip_now)
                    binding.rlUnlockVip.setOnClickListener {
                        lockState?.let { ARouter.getInstance().navigation(IStoreService::class.java).showCodeDialog(it, null) }
                    }
                    binding.rlUnlockVip.visibility = View.VISIBLE
                    binding.chatInputView.visibility = View.GONE
                } else {
                    binding.rlUnlockVip.visibility = View.GONE
                    binding.chatInputView.visibility = View.VISIBLE
                }
            }
            is UserChatUp -> {
                val quick = state.quickChatUp
                if (quick != null && quick.isDisplay) {
                    binding.rvQuickChatUp.visibility = View.VISIBLE
                    quickChatAdapter?.submitList(quick.texts)
                } else {
                    binding.rvQuickChatUp.visibility = View.GONE
                }
            }
            is actionresult.ProfileInfo -> {
                isPaidUser = state.isPaid ?: false
            }
            is NoneResult -> messageDispatcher.onMessageEvent(QuickChatUp2(anchorId))
            is actionresult.IntimacyInfo -> {
                binding.tvIntimacyLevel.text = state.intimacyInfo?.intimacy?.intimacyLevelStr
            }
            is UnlockStrangeMsgResult -> {
                val mid = state.messageId
                if (state.result && mid != null) lifecycleScope.launch { SendLinkCoroutine(mid, this@ChatActivity, state).run() }
            }
            is BlockUserResult -> {
                if (state.result) {
                    ToastHelper.show(this, getString(R.string.str_block_success))
                    finish()
                } else {
                    ToastHelper.show(this, getString(R.string.str_block_failed))
                }
            }
            is ReportUserResult -> {
                if (state.result) ToastHelper.show(this, getString(R.string.str_report_success))
                else ToastHelper.show(this, getString(R.string.str_report_failed))
            }
        }
    }

    /**
     * The more menu: its add-to-blacklist row blocks the peer (behavior/block; the screen closes
     * on success), its delete row deletes the conversation and its messages, its report row opens
     * the reasons (ReportDialog), and the one picked reports the peer (behavior/report).
     */
    fun showMoreDialog() {
        MoreDialog().apply {
            onCancelAction = { messageDispatcher.onMessageEvent(BlockUser(anchorId)) }
            // The screen's scope: the menu's own (the bare lifecycleScope here) ends as the menu
            // closes, which cancelled the delete before it was done.
            onReportAction = { this@ChatActivity.lifecycleScope.launch { deleteConversationCoroutine(this@ChatActivity, anchorId) } }
            onDeleteAction = {
                ReportDialog().apply {
                    onReportSubmit = { messageDispatcher.onMessageEvent(ReportUser(anchorId, it.content)) }
                }.showDialog(this@ChatActivity, null)
            }
        }.showDialog(this, null)
    }

    fun scrollToBottom() {
        val lastPosition = chatAdapter.itemCount - 1
        if (lastPosition >= 0) {
            binding.recyclerView.scrollToPosition(lastPosition)
        }
    }

    /**
     * The input bar's send: the typed text (emoji included), which the field then loses. The input
     * bar passes no file: a voice note is sent with its length through ChatActionHandler kind 1.
     */
    fun doSendMessage(audioFile: File?) {
        val input = binding.chatInputView.findViewById<EmojiEditText>(R.id.et_input)!!
        val content = input.text.toString()
        if (content.isNotEmpty()) {
            messageDispatcher.onMessageEvent(SendTextMessage(selfId, anchorId, content))
            AnalyticsState.source = "seng_msg"
            input.text?.clear()
        }
    }

    /** A quick chat-up line is sent as it is. */
    fun sendQuickLine(line: String) {
        messageDispatcher.onMessageEvent(SendQuickTextMessage(selfId, anchorId, line))
        AnalyticsState.source = "quick_send"
    }

    /** A gift picked in the gift panel goes to the peer. */
    fun sendGift(gift: GiftItem) {
        messageDispatcher.onMessageEvent(SendGiftMessage(selfId, anchorId, "gift_board", gift))
        AnalyticsState.source = "send_gift"
    }

    /**
     * The input bar's picture button (ChatPhotoAction's settings): the gallery for one picture or
     * video, with the camera, uncompressed; the pick comes back under request code 188.
     */
    fun choosePhoto() {
        AnalyticsTracker.logEvent("click_send_photo", linkedMapOf("anchor_id" to anchorId.toString()))
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(PickerImageEngine)
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .isDirectReturnSingle(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /** The picked picture or video is stored, uploaded and sent to the peer. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return
        val item = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
        if (PictureMimeType.isHasVideo(item.mimeType)) {
            messageDispatcher.onMessageEvent(SendVideoMessage(selfId, anchorId, File(item.realPath)))
        } else {
            messageDispatcher.onMessageEvent(SendImageMessage(selfId, anchorId, File(item.realPath)))
        }
    }

    companion object {
        /** Opens the chat with [peerId]. */
        @JvmStatic
        fun start(peerId: Long, context: Context) {
            ARouter.getInstance().build("/chat/ChatActivity").withLong("peerId", peerId).navigation(context)
        }
    }
}
