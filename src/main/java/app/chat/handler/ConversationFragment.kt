/*
 * Shows the chat list screen, with a header list and a main conversation list inside a
 * pull-to-refresh layout, fed by ConversationViewModel. createViewBinding builds the binding by
 * looking up each view by id. initViews then gives refresh and load-more their own listeners,
 * creates both adapters, routes view-model state to ConversationStateHandler, registers the
 * fragment for conversation changes and asks for the own user's official account. Observer
 * callbacks are moved onto the main thread through lifecycleScope before they act. The
 * registration made in initViews is undone in onDestroyView, so each created view registers once
 * and unregisters once.
 */
package app.chat.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.hjq.shape.view.ShapeTextView
import com.torletor.im.bean.Conversation
import com.torletor.im.service.MsgServiceObserver
import app.provider.ActivityProvider
import app.adapter2.ConversationListAdapter
import app.adapter2.MixedItemAdapter
import app.call.list.BaseViewModelFragment
import app.im.core.RtmConfig
import app.request.GetOfficialAccount
import app.sort.AnalyticsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.ConversationChangeObserver
import org.json.JSONObject
import tracking.AnalyticsTracker
import ui.binding.ListPageBinding

@Route(path = "/chat/ConversationFragment")
class ConversationFragment :
    BaseViewModelFragment<ListPageBinding, ConversationViewModel>(),
    ConversationChangeObserver {

    /**
     * Both adapters are set in initViews and stay null before that, or when their list view
     * reports no context.
     */
    var conversationAdapter: MixedItemAdapter? = null
    var customerAdapter: ConversationListAdapter? = null
    /**
     * loadMessages does nothing while this is null or empty.
     */
    var peerId: String? = null

    /**
     * Runs openChatAction on the main thread in lifecycleScope, whatever thread the observer calls
     * from, and the work is cancelled with the fragment's lifecycle.
     */
    override fun onConversationChanged(conversation: Conversation) {
        lifecycleScope.launch(Dispatchers.Main) {
            openChatAction(this@ConversationFragment, conversation)
        }
    }

    fun finishRefresh() {
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun initViews() {
        val refreshLayout = binding.smartRefreshLayout
        // Refresh and load-more each get their own ConversationRefreshListener bound to this
        // fragment.
        refreshLayout.setOnRefreshListener(ConversationRefreshListener(this@ConversationFragment))
        refreshLayout.setOnLoadMoreListener(ConversationRefreshListener(this@ConversationFragment))
        val headerList = binding.listRecyclerView
        val headerContext = headerList.context
        conversationAdapter = if (headerContext != null) MixedItemAdapter(headerContext, CHAT_TYPE) else null
        headerList.adapter = conversationAdapter
        val conversationList = binding.gridRecyclerView
        val listContext = conversationList.context
        customerAdapter = if (listContext != null) ConversationListAdapter(listContext, lifecycleScope) else null
        customerAdapter?.clickListener = ConversationDialogAction(this, 0)
        conversationList.adapter = customerAdapter
        binding.emptyView.setOnClickListener(CustomerClickListener(this))
        // State observation starts before the GetOfficialAccount intent below is sent.
        viewModel.observeState(ConversationStateHandler(this))
        // Registered with true here and removed with false in onDestroyView; the two calls must
        // stay paired, or a destroyed view keeps receiving conversation callbacks.
        RtmConfig.getService(MsgServiceObserver::class.java)
            .observerConversationChange(this, true)
        // When the fragment has no context, no official account request is made.
        context?.let {
            viewModel.sendIntent(
                GetOfficialAccount(
                    ActivityProvider.userPreferences(it).uid
                )
            )
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListPageBinding {
        // attachToRoot is false, so the container only supplies layout params and the view is
        // returned unattached.
        val view = inflater.inflate(
            R.layout.fragment_conversation,
            container,
            false
        )
        // Remembers which required child was missing for the error message
        var missingId = R.id.fl_customer
        // missingId is advanced before each lookup, so the exception names the first id not found;
        // if fl_customer and rv_conversation exist but rv_header does not, the message names
        // rv_header.
        val flCustomer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_customer)
        if (flCustomer != null) {
            missingId = R.id.rv_conversation
            val gridView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_conversation)
            if (gridView != null) {
                missingId = R.id.rv_header
                val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_header)
                if (listView != null) {
                    missingId = R.id.srl_layout
                    val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, R.id.srl_layout)
                    if (refreshLayout != null) {
                        missingId = R.id.tv_customer_unread_count
                        val customerUnreadCount = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tv_customer_unread_count)
                        if (customerUnreadCount != null) {
                            // The root of fragment_conversation must be a RelativeLayout, or this
                            // cast throws.
                            return ListPageBinding(
                                view as RelativeLayout,
                                flCustomer,
                                gridView,
                                listView,
                                refreshLayout,
                                customerUnreadCount
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * userId goes to openAnchorAction unchanged; nothing happens when peerId is null or empty or
     * no context is attached, and selfId is read before the coroutine starts.
     */
    fun loadMessages(userId: Int?) {
        if (peerId.isNullOrEmpty()) return
        val context = context
        if (context != null) {
            val selfId = ActivityProvider.userPreferences(context).uid
            lifecycleScope.launch {
                openAnchorAction(
                    userId,
                    selfId,
                    this@ConversationFragment
                )
            }
        }
    }

    override fun onFirstResume() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RtmConfig.getService(MsgServiceObserver::class.java)
            .observerConversationChange(this, false)
    }

    /**
     * Tracks one im_list_page event per resume, adding app_id only when it is known; exceptions
     * are printed and swallowed so resuming goes on, and nothing is sent while sdk is null.
     */
    override fun onResume() {
        super.onResume()
        try {
            val properties = JSONObject()
            val appId = AnalyticsTracker.appId
            if (appId != null) {
                properties.put("app_id", appId)
            }
            AnalyticsTracker.sdk?.track("im_list_page", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Set after tracking, even when tracking failed.
        AnalyticsState.currentPage = "im_msg_list"
    }

    /**
     * Hands the loaded list to blockUserAction on the main thread, cancelled with the fragment's
     * lifecycle.
     */
    override fun onConversationsLoaded(conversations: List<*>) {
        lifecycleScope.launch(Dispatchers.Main) {
            blockUserAction(this@ConversationFragment, conversations)
        }
    }

    companion object {
        const val CHAT_TYPE = 0
    }
}
