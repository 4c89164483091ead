package app.chat.handler

import actionresult.ActionResult
import actionresult.ConversationData
import actionresult.CustomerData
import actionresult.HeaderData
import actionresult.LoadMoreConversationData
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.prefs.CustomerAccountAction
import app.prefs.putOfficialAccount
import app.im.core.CacheManager
import app.im.core.RtmConfig
import app.provider.ActivityProvider
import app.request.LoadData
import app.request.LoadMoreData
import callbacks.ResultCallback2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.torletor.chat.ChatActivity
import com.torletor.im.bean.Conversation
import com.torletor.im.service.ConversationService
import dialog.AlertDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tracking.AnalyticsTracker

/**
 * The conversation list's states (kind 6 of the shared UiEventHandler): the customer-service
 * entry, the official-account header, and the pages of conversations.
 */
class ConversationStateHandler(private val fragment: ConversationFragment) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val result = value as ActionResult
        if (result is CustomerData) {
            val customerId = result.customerId
            fragment.peerId = customerId
            val context = fragment.context
            // The official account is only stored when a context exists and customerId is non-empty.
            if (context != null && !customerId.isNullOrEmpty()) {
                runBlocking { CustomerAccountAction(ActivityProvider.userPreferences(context), customerId).execute() }
            }
            // 4 is View.INVISIBLE, so the empty container keeps its space when hidden.
            fragment.binding.emptyView.visibility = if (result.displayCustomer) View.VISIBLE else View.INVISIBLE
            // resetData runs whether or not a customer id arrived.
            fragment.resetData(null)
        } else if (result is HeaderData) {
            fragment.conversationAdapter?.setItems(result.data)
            val context = fragment.context
            if (context != null) {
                runBlocking { ActivityProvider.userPreferences(context).putOfficialAccount(result.officialAccount) }
            }
        } else if (result is ConversationData) {
            val data = result.data
            // An empty or null page keeps the previous items, but the refresh indicator is still finished.
            if (!data.isNullOrEmpty()) {
                fragment.customerAdapter?.setList(data.toMutableList())
            }
            val refreshLayout = fragment.binding.smartRefreshLayout
            refreshLayout.finishRefresh(500, true, false)
            fragment.customerAdapter?.setFooterVisible(result.isBottom)
            refreshLayout.setNoMoreData(result.isBottom)
        } else if (result is LoadMoreConversationData) {
            val data = result.data
            if (!data.isNullOrEmpty()) {
                fragment.customerAdapter?.addItems(data.toMutableList())
            }
            val refreshLayout = fragment.binding.smartRefreshLayout
            refreshLayout.finishLoadMore(500, true, false)
            fragment.customerAdapter?.setFooterVisible(result.isBottom)
            refreshLayout.setNoMoreData(result.isBottom)
        }
        return Unit
    }
}

/** Pull to refresh reloads the first page; loading more continues after the last conversation shown. */
class ConversationRefreshListener(private val fragment: ConversationFragment) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.resetData(null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val adapter = fragment.customerAdapter
        val last = adapter?.items?.lastOrNull() as Conversation?
        fragment.resetData(last)
    }
}

/** The customer-service entry (kind 11 of the shared ClickAction): opens the chat with the customer account. */
class CustomerClickListener(private val fragment: ConversationFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val peerId = fragment.peerId
        // peerId must be a non-empty run of digits, or there is no navigation and no event.
        if (TextUtils.isEmpty(peerId) || !TextUtils.isDigitsOnly(peerId!!)) return
        ChatActivity.start(peerId.toLong(), view!!.context)
        AnalyticsTracker.trackWithMap("topup_support_click", hashMapOf("source" to "message_list"))
    }
}

/**
 * A long press on a conversation (kind 0): asks whether to delete it, and on yes deletes the
 * conversation with its messages and takes it off the list.
 */
class ConversationDialogAction(private val fragment: ConversationFragment, private val kind: Int) : ResultCallback2 {

    override fun invoke(position: Int, name: String, conversation: Conversation) {
        val dialog = AlertDialog()
        dialog.arguments = Bundle().apply {
            putString("title", "Delete")
            putString("content", "Delete the conversation with $name?")
            putString("positive", "Delete")
            putString("negative", "Cancel")
        }
        dialog.onNegativeClick = {
            fragment.lifecycleScope.launch {
                deleteConversationAndMessagesCoroutine(conversation)
                fragment.customerAdapter?.removeChannel(conversation)
                // Its unread messages leave the messages tab's badge, which a changed
                // conversation recounts.
                CacheManager.notifyConversationChanged(conversation)
            }
        }
        dialog.show(fragment.childFragmentManager, "delete_conversation")
    }
}

/**
 * A conversation changed (a message came or went): the list is loaded again from its first page.
 * A deleted one's row goes first, as a reload that finds no conversation keeps the rows shown.
 */
suspend fun openChatAction(fragment: ConversationFragment, conversation: Conversation) {
    if (RtmConfig.getService(ConversationService::class.java).getConversation(conversation.channel) == null) {
        fragment.customerAdapter?.removeChannel(conversation)
    }
    fragment.resetData(null)
}

/** The stored conversations were loaded: the list shows them. */
suspend fun blockUserAction(fragment: ConversationFragment, conversations: List<*>) {
    fragment.resetData(null)
}

/** Loads the list of [selfId] again. */
suspend fun openAnchorAction(userId: Int?, selfId: Long, fragment: ConversationFragment) {
    fragment.viewModel.sendIntent(LoadData(selfId))
}

/** A null anchor loads the first page; otherwise the page after [anchor]. */
fun ConversationFragment.resetData(anchor: Conversation?) {
    val context = context ?: return
    if (anchor == null) {
        viewModel.sendIntent(LoadData(ActivityProvider.userPreferences(context).uid))
    } else {
        viewModel.sendIntent(LoadMoreData(anchor))
    }
}
