package app.chat.media

import actionresult.ChatMessageResult
import app.call.list.UiState
import app.common.Callback
import app.request.MessageListForAnchor
import app.request.SendGiftMessage
import app.request.ViewModelScopes
import com.torletor.im.bean.MessageStatus
import com.torletor.im.bean.Msg
import kotlinx.coroutines.launch

/** The chat screen's view model: the loaders of this package extend it under this name. */
typealias ChatViewModel = MessageDispatcher

/** Hands [state] to the chat screen (StateViewModel.processState). */
suspend fun ChatViewModel.emit(state: UiState) = processState(state)

// The tasks MessageDispatcher.onMessageEvent launches, one per request type.

/** ChatVipCheck: the chat lock and the free messages left. */
suspend fun recallMessageTask(viewModel: MessageDispatcher, peerId: Long) = viewModel.SingleChatLockLoader(peerId)

/** MessageList: the latest page of the chat, scrolled to the bottom. */
suspend fun productInfo(viewModel: MessageDispatcher, uid: Long, peerId: Long) = viewModel.HistoryMessagesLoader(uid, peerId)

/** GetAnchorInfo: the peer's profile. */
suspend fun getAnchorInfo(viewModel: MessageDispatcher, anchorId: Long) = viewModel.UserDetailLoader(anchorId)

/** PeerRequest: a refresh of the screen (NoneResult). */
suspend fun handlePeerRequest(viewModel: MessageDispatcher, peerId: Long) = viewModel.RefreshTrigger()

/** BlockUser: behavior/block, answered with BlockUserResult. */
suspend fun blockUser(viewModel: MessageDispatcher, peerId: Long) = viewModel.ChatLockStateLoader(peerId)

/** ReportUser: behavior/report, answered with ReportUserResult. */
suspend fun reportUser(viewModel: MessageDispatcher, peerId: Long, reason: String) = viewModel.ChatStatusLoader(peerId, reason)

/** MessageListForAnchor: the page of older messages before the anchor message (pull to load history). */
suspend fun sendMessageAction(viewModel: MessageDispatcher, action: MessageListForAnchor) = viewModel.MessageListLoader(action.anchor)

/** NoArgRequest: the user's own VIP and paid state. */
suspend fun noArgRequest(viewModel: MessageDispatcher) = viewModel.ProfileLoader()

/** QuickChatUp2: the quick chat-up lines for the peer. */
suspend fun quickChatUp(viewModel: MessageDispatcher, peerId: Long) = viewModel.QuickChatUpLoader(peerId)

/** GetIntimacy: the intimacy level with the peer. */
suspend fun getIntimacy(viewModel: MessageDispatcher, peerId: Long) = viewModel.IntimacyInfoLoader(peerId)

/**
 * Told each stored outgoing message (kind 9 text, 8 quick text, 7 image, 10 video, 6 audio, as
 * MessageDispatcher pairs them): the screen shows it, and unless its upload failed it is sent
 * (message/send); the screen is told the final status. A quick text also checks the chat lock
 * again, since it spends a free message.
 */
class MessageSentCallback(
    private val kind: Int,
    private val viewModel: MessageDispatcher,
    private val action: ViewModelScopes,
) : Callback {
    override fun invoke(msg: Msg) {
        ViewModelScopes.scopeOf(viewModel).launch {
            viewModel.emit(ChatMessageResult(msg))
            if (msg.status != MessageStatus.FAIL) {
                sendMessageTask(null, msg) { sent ->
                    ViewModelScopes.scopeOf(viewModel).launch { viewModel.emit(ChatMessageResult(sent)) }
                }
            }
            if (kind == 8) {
                viewModel.recallMessage(msg.receiveId.toLong())
            }
        }
    }
}

/** Told the gift message once gift/send has charged it: the gift is on the server already, the screen shows it. */
class GiftSentCallback(private val action: SendGiftMessage, private val viewModel: MessageDispatcher) : Callback {
    override fun invoke(msg: Msg) {
        ViewModelScopes.scopeOf(viewModel).launch { viewModel.emit(ChatMessageResult(msg)) }
    }
}
