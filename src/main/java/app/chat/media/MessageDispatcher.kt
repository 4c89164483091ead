/*
 * Routes chat requests from the UI to background work. onMessageEvent tests the request against
 * each known request type in turn, reads the fields that type carries, and launches one coroutine
 * that calls the matching task with this dispatcher, or with ids, content and a callback. Lookups
 * and account actions run in the scope ViewModelScopes gives for this view model. Text, gift and
 * media sends run in MediaUploader.scope, each with a MessageSentCallback or GiftSentCallback
 * built around this dispatcher and the request.
 */
package app.chat.media

import app.call.list.StateViewModel
import app.im.core.RtmConfig
import app.remote.ApiHolderB
import app.remote.ApiHolderC
import app.remote.ApiHolderD
import app.request.BlockUser
import app.request.ChatVipCheck
import app.request.GetAnchorInfo
import app.request.GetIntimacy
import app.request.MessageList
import app.request.NoArgRequest
import app.request.PeerRequest
import app.request.QuickChatUp2
import app.request.UnlockStrangeMsg
import app.request.ReportUser as ReportUserAction
import app.request.SendAudioMessage as SendAudioAction
import app.request.SendGiftMessage as SendGiftAction
import app.request.SendImageMessage as SendImageAction
import app.request.MessageListForAnchor as SendMessageAction
import app.request.SendTextMessage as SendPlainTextAction
import app.request.SendQuickTextMessage as SendTextMessageAction
import app.request.SendVideoMessage as SendVideoAction
import app.request.ViewModelScopes
import com.torletor.im.service.MessageService
import kotlinx.coroutines.launch

class MessageDispatcher : StateViewModel() {

    internal val messageRepo = ApiHolderB(6)

    internal val conversationRepo = ApiHolderB(3)

    internal val mediaUploader = ApiHolderC()

    val uploadService = ApiHolderD()
    /**
     * Resolved from RtmConfig once, when the dispatcher is created; the send functions in this
     * package use MediaUploader.messageService instead.
     */
    internal val messageService: MessageService = RtmConfig.getService(MessageService::class.java)

    /**
     * Launches recallMessageTask with this dispatcher and the peer id in the view model scope, and
     * returns at once; ChatVipCheck requests also come through here.
     */
    fun recallMessage(peerId: Long) {
        val dispatchReceiver = this
        ViewModelScopes.scopeOf(dispatchReceiver).launch {
            recallMessageTask(dispatchReceiver, peerId)
        }
    }

    /**
     * The first matching type wins, which matters only if a request is an instance of several of
     * these types. Every branch but GetIntimacy returns, so at most one of them runs per call. A
     * request that matches no type launches nothing.
     */
    fun onMessageEvent(mediaEvent: ViewModelScopes) {
        val messageList = mediaEvent
        if (messageList is MessageList) {
            // uid and peerId are passed to productInfo in that order, whatever the local names
            // suggest.
            val peerId = messageList.uid
            val messageId = messageList.peerId
            val dispatchReceiver2 = this
            ViewModelScopes.scopeOf(dispatchReceiver2).launch {
                productInfo(dispatchReceiver2, peerId, messageId)
            }
            return
        }
        val sendGiftAction = messageList
        if (sendGiftAction is SendGiftAction) {
            // uid is the sender and peerId the receiver; sendGiftMessage takes the receiver first,
            // then the gift, then the sender.
            val giftDialog = sendGiftAction.uid
            val targetUserId = sendGiftAction.peerId
            // The callback is built before launch, so it captures this request and this
            // dispatcher.
            val eventHandler = GiftSentCallback(sendGiftAction, this)
            val targetDialog = sendGiftAction.gift
            // Sends run in MediaUploader.scope rather than in this view model's scope.
            MediaUploader.scope.launch {
                sendGiftMessage(targetUserId, targetDialog, giftDialog, eventHandler)
            }
            return
        }
        val getAnchorInfo = messageList
        if (getAnchorInfo is GetAnchorInfo) {
            val anchorId = getAnchorInfo.peerId
            val dispatchReceiver3 = this
            ViewModelScopes.scopeOf(dispatchReceiver3).launch {
                getAnchorInfo(dispatchReceiver3, anchorId)
            }
            return
        }
        val peerRequest = messageList
        if (peerRequest is PeerRequest) {
            val requestPeerId = peerRequest.peerId
            val dispatchReceiver4 = this
            ViewModelScopes.scopeOf(dispatchReceiver4).launch {
                handlePeerRequest(dispatchReceiver4, requestPeerId)
            }
            return
        }
        val sendPlainTextAction = messageList
        // The message string becomes the content, uid the sender and peerId the receiver, which
        // matches the (content, sendId, receiveId) order of sendPlainText.
        if (sendPlainTextAction is SendPlainTextAction) {
            val plainContent = sendPlainTextAction.uid
            val sendId2 = sendPlainTextAction.peerId
            val messageId2 = sendPlainTextAction.message
            // Each send kind gets its own code: 9 for plain text, 8 for quick text, 7 for images,
            // 10 for video and 6 for audio.
            val callbackHandler = MessageSentCallback(9, this, sendPlainTextAction)
            MediaUploader.scope.launch {
                sendPlainText(messageId2, plainContent, sendId2, callbackHandler)
            }
            return
        }
        val sendTextMessageAction = messageList
        // SendQuickTextMessage goes through sendTextMessage, which tags the message with the
        // first_chat scene; otherwise it follows the same path as plain text.
        if (sendTextMessageAction is SendTextMessageAction) {
            val textContent = sendTextMessageAction.uid
            val receiveId = sendTextMessageAction.peerId
            val messageId3 = sendTextMessageAction.message
            val callbackHandler2 = MessageSentCallback(8, this, sendTextMessageAction)
            MediaUploader.scope.launch {
                sendTextMessage(messageId3, textContent, receiveId, callbackHandler2)
            }
            return
        }
        val sendImageAction = messageList
        // Image, video and audio sends all pass the file first, then uid as the sender and peerId
        // as the receiver.
        if (sendImageAction is SendImageAction) {
            val imageFileId = sendImageAction.uid
            val imageReceiverId = sendImageAction.peerId
            val imageFile = sendImageAction.file
            val callbackHandler3 = MessageSentCallback(7, this, sendImageAction)
            MediaUploader.scope.launch {
                sendImageMessage(imageFile, imageFileId, imageReceiverId, callbackHandler3)
            }
            return
        }
        val sendVideoAction = messageList
        if (sendVideoAction is SendVideoAction) {
            val videoUserId = sendVideoAction.uid
            val videoReceiverId = sendVideoAction.peerId
            val videoFile = sendVideoAction.file
            val callbackHandler4 = MessageSentCallback(10, this, sendVideoAction)
            MediaUploader.scope.launch {
                sendVideoMessage(videoFile, videoUserId, videoReceiverId, callbackHandler4)
            }
            return
        }
        val sendAudioAction = messageList
        if (sendAudioAction is SendAudioAction) {
            val audioSenderId = sendAudioAction.uid
            val audioReceiverId = sendAudioAction.peerId
            // Duration is passed as an Int; sendAudioMessage widens it to Long.
            val audioDuration = sendAudioAction.duration
            val audioFile = sendAudioAction.file
            val callbackHandler5 = MessageSentCallback(6, this, sendAudioAction)
            MediaUploader.scope.launch {
                sendAudioMessage(audioFile, audioDuration, audioSenderId, audioReceiverId, callbackHandler5)
            }
            return
        }
        val chatVipCheck = messageList
        // A ChatVipCheck is handled by recallMessage with its peerId, so it runs recallMessageTask
        // rather than a task of its own.
        if (chatVipCheck is ChatVipCheck) {
            val vipUserId = chatVipCheck.peerId
            recallMessage(vipUserId)
            return
        }
        val blockMsg = messageList
        if (blockMsg is BlockUser) {
            val blockedUserId = blockMsg.peerId
            val coroutineScope = ViewModelScopes.scopeOf(this)
            // The Pair destructuring only binds the id and the receiver for the coroutine; it has
            // no other effect.
            val (blockId, dispatchReceiverBlock) = Pair(blockedUserId, this)
            coroutineScope.launch {
                blockUser(dispatchReceiverBlock, blockId)
            }
            return
        }
        val reportMsg = messageList
        if (reportMsg is ReportUserAction) {
            val reportedUserId = reportMsg.peerId
            val reportReason = reportMsg.reportType
            val coroutineScope2 = ViewModelScopes.scopeOf(this)
            val (repId, repReason, dispatchReceiverReport) = Triple(reportedUserId, reportReason, this)
            coroutineScope2.launch {
                reportUser(dispatchReceiverReport, repId, repReason)
            }
            return
        }
        val sendMessageCmd = messageList
        if (sendMessageCmd is SendMessageAction) {
            val coroutineScope3 = ViewModelScopes.scopeOf(this)
            // The casts inside the coroutine cannot fail, because the first element is the
            // smart-cast request and the second is this; the third element is never read.
            val msgPair = Triple(sendMessageCmd, this, messageList)
            coroutineScope3.launch {
                sendMessageAction(msgPair.second as MessageDispatcher, msgPair.first as SendMessageAction)
            }
            return
        }
        val noArgRequest = messageList
        if (noArgRequest is NoArgRequest) {
            val coroutineScope4 = ViewModelScopes.scopeOf(this)
            // Only the dispatcher reaches noArgRequest; no field of the request is read.
            val dispatchReceiverFetch = Pair(this, messageList)
            coroutineScope4.launch {
                noArgRequest(dispatchReceiverFetch.first as MessageDispatcher)
            }
            return
        }
        val quickChat = messageList
        if (quickChat is QuickChatUp2) {
            val quickChatUserId = quickChat.peerId
            val coroutineScope5 = ViewModelScopes.scopeOf(this)
            val (qcUserId, dispatchReceiverQC) = Pair(quickChatUserId, this)
            coroutineScope5.launch {
                quickChatUp(dispatchReceiverQC, qcUserId)
            }
            return
        }
        val intimacyReq = messageList
        // This branch has no return, so the UnlockStrangeMsg test below still runs after it.
        if (intimacyReq is GetIntimacy) {
            val partnerId = intimacyReq.peerId
            val coroutineScope6 = ViewModelScopes.scopeOf(this)
            val (ptnrId, dispatchReceiverIntimacy) = Pair(partnerId, this)
            coroutineScope6.launch {
                getIntimacy(dispatchReceiverIntimacy, ptnrId)
            }
        }
        // Reached by a GetIntimacy request or by one matching none of the earlier types; the
        // request itself is given to UnlockListLoader inside the view model scope.
        if (mediaEvent is UnlockStrangeMsg) {
            ViewModelScopes.scopeOf(this).launch { UnlockListLoader(mediaEvent) }
        }
    }
}
