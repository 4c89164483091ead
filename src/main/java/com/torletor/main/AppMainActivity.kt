package com.torletor.main

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads3.AdInitializer
import app.ads3.CloseLogger
import app.common.DisplayUtils
import app.events.LikedNotifyEvent
import app.events.MatchNotifyEvent
import app.events.RemoteNotifyEvent
import app.home.ActivityStateHandler
import app.home.ScrollToFirstAction
import app.home.SendChatSessionAction
import app.home.SendVideoSessionAction
import app.home.StoreClickListener
import app.home.TabClickListener
import app.scheduler.EventEmitter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.shape.view.ShapeView
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.uibase.event.ChangeMainTabEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import app.home.MainViewModel
import app.home.MainActivityAction
import app.provider.ActivityProvider
import app.response.CallStrategy
import app.home.CountdownTicker
import app.response.ConfigResult
import app.response.CountDownTime
import app.response.UnreadResult
import app.result.UnReadCountRequest
import com.torletor.uibase.route.provider.ITelephoneService
import app.result.SingletonRequestA
import app.result.SingletonRequestB
import app.result.SingletonRequestC
import app.scheduler.PeriodicTaskRunner
import app.im.core.RtmConfig
import com.torletor.im.bean.Conversation
import com.torletor.im.service.MsgServiceObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import messaging.ConversationChangeObserver
import kotlinx.coroutines.launch

/**
 * The main screen: a pager of tab pages with a bottom bar of tab icons, both in the order of the
 * server's tabControl list (0 feed, 1 video feed, 2 match, 3 event and messages, 4 mine).
 */
@Route(path = "/main/AppMainActivity")
class AppMainActivity : BaseModelActivity<ActivityAppMainBinding, MainViewModel>(), ConversationChangeObserver {

    companion object {
        /** The main screen's state when nothing is going on (no call, no dialog). */
        const val STATE_IDLE = 0

        /**
         * The position in [tabIconViews] of the tab of type [tabType]; the icon count when no
         * tab has that type.
         */
        @JvmStatic
        fun findTabIndex(activity: AppMainActivity, tabType: Int): Int {
            val views = activity.tabIconViews
            for (i in views.indices) {
                if (views[i].tag == tabType) {
                    return i
                }
            }
            return views.size
        }
    }

    /** Tab icons in bar order; each icon's tag is its tab type. */
    @JvmField
    val tabIconViews = ArrayList<View>()

    lateinit var bottomBarBinding: MainBottomBarBinding

    /** Set while a strategy call waits for the app to come back to the foreground. */
    var strategyPending = false

    /** Whether the server limits strategy calls for this user (call/strategy isLimit). */
    var registered = false

    /** True until the first strategy call page was left: the timer then uses the cd time. */
    var isFirstStrategy = true

    /** Which store the user last opened from this screen ("vip" or "coin"). */
    var storeSource: String? = null

    /** The countdown offer's ticking job, if one runs. */
    var loadingJob: Job? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityAppMainBinding {
        return ActivityAppMainBinding.inflate(inflater)
    }

    override fun initViews() {
        bottomBarBinding = MainBottomBarBinding(viewBinding.bottomBar)
        startService(Intent(this, CoreService::class.java))
        viewBinding.vipAdView.setOnClickListener(StoreClickListener(this, 0))
        viewBinding.coinAdView.setOnClickListener(StoreClickListener(this, 1))
        // The ad config is fetched and each ad kind started (rewarded, interstitial, splash, native).
        CloseLogger.scope.launch { AdInitializer(applicationContext).initialize() }
        // A ChangeMainTabEvent on the event bus brings the first tab back.
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<ChangeMainTabEvent>()
            .onEach(ScrollToFirstAction(this, null) as suspend (ChangeMainTabEvent) -> Unit)
            .launchIn(lifecycleScope)
        // A match or like notice (heart poll) reloads the unread count; a payment that went
        // through or failed reloads the home product.
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<MatchNotifyEvent>()
            .onEach(SendChatSessionAction(this, null) as suspend (MatchNotifyEvent) -> Unit)
            .launchIn(lifecycleScope)
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<LikedNotifyEvent>()
            .onEach(SendVideoSessionAction(this, null) as suspend (LikedNotifyEvent) -> Unit)
            .launchIn(lifecycleScope)
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<RemoteNotifyEvent>()
            .onEach(ActivityStateHandler(this, null) as suspend (RemoteNotifyEvent) -> Unit)
            .launchIn(lifecycleScope)
        // A new message or a read chat changes a conversation's count, so the badge asks again
        // (as AppReviewActivity does); the observer list holds the activity only weakly, and
        // onDestroy takes it off.
        RtmConfig.getService(MsgServiceObserver::class.java).observerConversationChange(this, true)
        // Stand-in for UiEventHandler (kind 16), which is not in this build yet: the view model's
        // ConfigResult (GlobalConfigLoader, config/global) builds the tabs and starts the strategy
        // timer, whose call/strategy answer (CallStrategy) launches the anchor's call.
        viewModel.launchAction { state ->
            if (state is ConfigResult) {
                val adConfig = state.globalAdConfig
                if (adConfig != null) {
                    viewBinding.vipAdView.visibility = if (adConfig.vipAdEntrance) View.VISIBLE else View.GONE
                    viewBinding.coinAdView.visibility = if (adConfig.coinAdEntrance) View.VISIBLE else View.GONE
                }
                showTabs(state.tabIndex, state.tabControl.map { it ?: 0 })
                viewModel.onEvent(UnReadCountRequest(ActivityProvider.userPreferences(this).uid))
                // The offer's countdown (profile/countdown); CountdownTicker asks again when it ends.
                viewModel.onEvent(SingletonRequestB.INSTANCE)
                viewModel.onEvent(SingletonRequestA.INSTANCE)
                // strategy_start_time is in seconds (GlobalConfigLoader stores it); MainActivityAction's
                // kind 4 asks for the strategy (SingletonRequestH, CallStrategyFetcher).
                scheduleStrategyTimer(ActivityProvider.configPreferences(this).getInt("strategy_start_time"), MainActivityAction(this, 4))
            } else if (state is UnreadResult) {
                // The messages tab's badge: the unread count, 99+ above 99, hidden at 0.
                bottomBarBinding.secondaryView.findViewWithTag<TextView>("stv_msg_unread")?.apply {
                    visibility = if (state.count > 0) View.VISIBLE else View.INVISIBLE
                    text = if (state.count > 99) "99+" else state.count.toString()
                }
                // The event dot is checked again only when no message is unread: it shows while a
                // like or match notice is unread (NotifyHandler's flags, cleared as the likes or
                // matches tab opens). While messages are unread it is left as it is, as in kind 16.
                if (state.count <= 0) {
                    val uid = ActivityProvider.userPreferences(this).uid
                    val status = ActivityProvider.statusPreferences(this)
                    bottomBarBinding.secondaryView.findViewWithTag<View>("sv_event_unread")?.visibility =
                        if (status.isMatchUnread(uid) || status.isLikeUnread(uid)) View.VISIBLE else View.INVISIBLE
                }
            } else if (state is CountDownTime) {
                val countDownData = state.countDownData
                if (countDownData != null && countDownData.isShow) {
                    // In seconds: 3725 shows as 01:02:05, then ticks down; one countdown at a time.
                    val countdown = countDownData.countdown
                    viewBinding.stvCountDown.visibility = View.VISIBLE
                    viewBinding.stvCountDown.text = String.format("%02d:%02d:%02d", countdown / 3600L, countdown % 3600L / 60L, countdown % 60L)
                    loadingJob?.cancel()
                    loadingJob = lifecycleScope.launch { CountdownTicker(countdown, this@AppMainActivity).run() }
                } else {
                    viewBinding.stvCountDown.visibility = View.INVISIBLE
                }
            } else if (state is CallStrategy) {
                val strategyData = state.callStrategyData
                // registered mirrors isLimit. The call is only launched when displayStrategy is
                // true and the user is not limited; group "A" has its own strategy id.
                registered = strategyData?.isLimit ?: false
                if (strategyData != null && strategyData.displayStrategy && !strategyData.isLimit) {
                    val strategyId = if (strategyData.userGroup == "A") "paraX_strategy_call_A" else "paraX_strategy_call"
                    ARouter.getInstance().navigation(ITelephoneService::class.java).launchStrategyCallByGroup(
                        ActivityProvider.userPreferences(this).uid, strategyData.anchorId, strategyData.userGroup, strategyId, "NotAnchorDetail")
                }
            }
        }
        viewModel.onEvent(SingletonRequestC.INSTANCE)
    }

    override fun onConversationChanged(conversation: Conversation) {
        // Observers are told on the store's thread; the request goes out from the main one.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.onEvent(UnReadCountRequest(ActivityProvider.userPreferences(this@AppMainActivity).uid))
        }
    }

    override fun onConversationsLoaded(result: List<*>?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        RtmConfig.getService(MsgServiceObserver::class.java).observerConversationChange(this, false)
    }

    fun updateStoreSource(source: String) {
        storeSource = source
    }

    /** Runs [action] once [seconds] have passed (nothing for 0 or less); a newer timer replaces it. */
    fun scheduleStrategyTimer(seconds: Int, action: () -> Unit) {
        PeriodicTaskRunner.cancel()
        if (seconds > 0) {
            PeriodicTaskRunner.startDefault(seconds * 1000L, { _: Any? -> }, action)
        }
    }

    /** An icon for the bottom bar, with an id of its own so the tabs can be chained by id. */
    fun createTabIcon(resId: Int): View {
        val view = ImageView(this)
        view.id = View.generateViewId()
        view.setImageResource(resId)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT)
        return view
    }

    /** The unread badge (tag stv_msg_unread) at the top end of the messages tab's [icon], hidden until a count comes. */
    private fun createUnreadBadge(icon: View): TextView {
        val badge = TextView(this)
        badge.tag = "stv_msg_unread"
        badge.visibility = View.INVISIBLE
        badge.setTextColor(Color.WHITE)
        badge.textSize = 10f
        badge.setBackgroundColor(Color.parseColor("#FD1C48"))
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        params.topToTop = icon.id
        params.endToEnd = icon.id
        badge.layoutParams = params
        return badge
    }

    /**
     * The red dot (tag sv_event_unread) of the like and match notices on the messages tab's [icon],
     * as UiEventHandler kind 16 places it; hidden until a count of 0 finds a notice unread.
     */
    private fun createEventDot(icon: View): ShapeView {
        val dot = ShapeView(this)
        dot.tag = "sv_event_unread"
        dot.visibility = View.INVISIBLE
        val params = ConstraintLayout.LayoutParams(DisplayUtils.dp(8, this), DisplayUtils.dp(8, this))
        params.startToStart = icon.id
        params.endToEnd = icon.id
        params.topToTop = icon.id
        params.topMargin = DisplayUtils.dp(18, this)
        params.marginStart = DisplayUtils.dp(20, this)
        dot.layoutParams = params
        // Shape 1 is an oval, in the count badge's red.
        dot.shapeDrawableBuilder.setShape(1).setSolidColor(Color.parseColor("#FD1C48")).intoBackground()
        return dot
    }

    /** Shows page [index] and marks [view] as the selected icon. */
    fun selectTab(index: Int, view: View) {
        for (icon in tabIconViews) {
            icon.isSelected = icon == view
            icon.alpha = if (icon == view) 1f else 0.5f
        }
        viewBinding.viewPager.setCurrentItem(index, false)
    }

    private fun showTabs(tabIndex: Int, tabControl: List<Int>) {
        val bar = bottomBarBinding.secondaryView
        bar.removeAllViews()
        tabIconViews.clear()
        val fragments = ArrayList<Fragment>()
        for (tabType in tabControl) {
            val icon = when (tabType) {
                1 -> R.drawable.tab_video
                2 -> R.drawable.tab_like
                3 -> R.drawable.tab_msg
                4 -> R.drawable.tab_me
                else -> R.drawable.tab_home
            }
            val view = createTabIcon(icon)
            view.tag = tabType
            tabIconViews.add(view)
            val path = when (tabType) {
                1 -> "/home/FeedVideoFragment"
                2 -> "/home/FeedMatchFragment"
                3 -> "/home/FeedEventFragment"
                4 -> "/mine/MineFragment"
                else -> "/home/FeedFragment"
            }
            // A page whose fragment is not in this build yet stays empty.
            fragments.add(ARouter.getInstance().build(path).navigation() as Fragment? ?: Fragment())
        }
        // The icons share the bar in a horizontal chain.
        for ((index, view) in tabIconViews.withIndex()) {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            if (index == 0) {
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                params.startToEnd = tabIconViews[index - 1].id
            }
            if (index == tabIconViews.size - 1) {
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                params.endToStart = tabIconViews[index + 1].id
            }
            bar.addView(view)
            view.setOnClickListener(TabClickListener(this, view.tag as Int, index))
            if (view.tag == 3) {
                bar.addView(createEventDot(view))
                bar.addView(createUnreadBadge(view))
            }
        }
        val pager = viewBinding.viewPager
        pager.isUserInputEnabled = false
        pager.isSaveEnabled = false
        pager.offscreenPageLimit = fragments.size
        pager.adapter = HomePagerAdapter(supportFragmentManager, lifecycle, fragments)
        val index = findTabIndex(this, tabIndex)
        if (index < tabIconViews.size) {
            selectTab(index, tabIconViews[index])
        }
    }

    class HomePagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(manager, lifecycle) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
