/*
 * Hosts four routed fragments in a ViewPager2 and drives it from four bottom-bar icons, keeping
 * the selected icon in step with the page. initViews builds the bottom-bar binding from views
 * found in the root and registers the activity with MsgServiceObserver for IM status and
 * conversation changes. onDestroy unregisters both. A conversation change relaunches a
 * conversation load on the view model scope, while a loaded conversation list or a login success
 * asks the view model for the user's info. onStart launches a conversation observer action in the
 * lifecycle scope.
 */
package com.talmetro.review

import ui.binding.MessageRowBinding
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.shape.view.ShapeTextView
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.im.bean.Conversation
import com.torletor.im.service.MsgServiceObserver
import b8.ConversationObserverAction
import b8.ReviewPagerAdapter
import c8.UserInfoAction
import e8.ConversationLoadAction
import e8.ReviewViewModel
import hm.CoroutineLauncher
import j8.ViewFinder
import app.datastore.flow.UiEventHandler
import na.NavigationRouter
import p5.BaseBinding
import app.call.util.ChatViewModels
import rf.RtmConfig
import s7.ActivityProvider
import u.ViewModelScopes
import uf.CacheListener
import uf.ConversationChangeObserver
import wg.ActivityAppReviewBinding

/**
 * 主页面，通过底部栏切换四个页面
 */
@Route(path = "/review/AppReviewActivity")
class AppReviewActivity : BaseModelActivity<ActivityAppReviewBinding, ReviewViewModel>(), View.OnClickListener,
    CacheListener, ConversationChangeObserver {

    /**
     * Assigned in initViews; selectTab and onClick read it, so neither may run before initViews.
     */
    lateinit var bottomBarBinding: MessageRowBinding

    override fun initViews() {
        val root = viewBinding.root

        // 查找底部栏的子视图，缺失时抛出异常
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            // Throws with the resource name of the missing id in the message, so a layout without
            // one of the bar views fails here.
            return ViewFinder.findChildViewById(id, root) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        bottomBarBinding = MessageRowBinding(
            root,
            requireChild<ConstraintLayout>(R.id.bottomBar),
            requireChild<ImageView>(R.id.ivHome),
            requireChild<ImageView>(R.id.ivMatch),
            requireChild<ImageView>(R.id.ivMe),
            requireChild<ImageView>(R.id.ivMsg),
            requireChild<ShapeTextView>(R.id.tvUnreadCount)
        )
        (RtmConfig.getService(MsgServiceObserver::class.java) as MsgServiceObserver)
            .observerIMStatus(this, true)
        (RtmConfig.getService(MsgServiceObserver::class.java) as MsgServiceObserver)
            .observerConversationChange(this, true)
        // List order is the page order: indexes 0 to 3 must line up with the tab indexes used by
        // selectTab and onClick.
        val fragments = arrayListOf<Fragment>(
            NavigationRouter.getFragment("/review/FeedMatchReviewFragment"),
            NavigationRouter.getFragment("/review/FeedReviewFragment"),
            NavigationRouter.getFragment("/review/ConversationReviewFragment"),
            NavigationRouter.getFragment("/review/MineReviewFragment")
        )
        val vp2: ViewPager2 = viewBinding.pager
        // Swiping is off, so pages change only through the bottom-bar clicks handled in onClick.
        vp2.isUserInputEnabled = false
        // A limit equal to the page count keeps all four pages alive once created, instead of
        // recreating them on tab switches.
        vp2.offscreenPageLimit = fragments.size
        vp2.adapter = ReviewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        // Marks the first icon selected to match the pager's starting page 0.
        selectTab(0)
        bottomBarBinding.avatarView.setOnClickListener(this)
        bottomBarBinding.statusView.setOnClickListener(this)
        bottomBarBinding.extraView.setOnClickListener(this)
        bottomBarBinding.actionView.setOnClickListener(this)
        viewModel.observeEvents(UiEventHandler(this, 3))
    }

    override fun createViewBinding(inflater: LayoutInflater): BaseBinding {
        val view = inflater.inflate(R.layout.activity_app_review, null, false)
        // The pager is found by R.id.vp2 in the freshly inflated layout; a missing view throws
        // with its resource name.
        val pager = ViewFinder.findChildViewById(R.id.vp2, view) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.vp2)
            )
        // The cast requires the layout's root view to be a RelativeLayout.
        return ActivityAppReviewBinding(view as RelativeLayout, pager)
    }

    /**
     * For 0 to 3 exactly one icon ends up selected, for example index 2 selects only extraView;
     * any other index clears all four.
     */
    fun selectTab(index: Int) {
        bottomBarBinding.avatarView.isSelected = index == 0
        bottomBarBinding.statusView.isSelected = index == 1
        bottomBarBinding.extraView.isSelected = index == 2
        bottomBarBinding.actionView.isSelected = index == 3
    }

    /**
     * 接收会话变化事件
     * @param conversation 会话数据
     */
    override fun onConversationChanged(conversation: Conversation) {
        val userId = ChatViewModels.get(this).getUserId()
        // The load runs in the view model's scope, so it is tied to the view model rather than to
        // this callback.
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(viewModel), null, 0, ConversationLoadAction(userId, viewModel, null), 3
        )
    }

    /**
     * 会话列表拉取完成
     * @param list 会话数据
     */
    override fun onConversationsLoaded(list: List<Conversation>) {
        // The user id comes from ActivityProvider here, while onConversationChanged takes it from
        // ChatViewModels.
        viewModel.launchAction(UserInfoAction(ActivityProvider.get(this).getUserId()))
    }

    override fun onLoginSuccess() {
        Log.d("TAG", "loginSuccess: ====")
        viewModel.launchAction(UserInfoAction(ActivityProvider.get(this).getUserId()))
    }

    /**
     * Cache events cause no work in this activity.
     */
    override fun onCacheCleared() {
    }

    override fun onCacheUpdated() {

    }

    override fun onCacheExpired() {
    }

    override fun onClick(v: View) {
        val vp2: ViewPager2 = viewBinding.pager
        // The clicked view is compared by equality with the four bar views; any other view falls
        // through with no effect.
        when (v) {
            bottomBarBinding.avatarView -> {
                // Passing false jumps to the page without scrolling, and selectTab then updates
                // the icons to match.
                vp2.setCurrentItem(0, false)
                selectTab(0)
            }

            bottomBarBinding.statusView -> {
                vp2.setCurrentItem(1, false)
                selectTab(1)
            }

            bottomBarBinding.extraView -> {
                vp2.setCurrentItem(2, false)
                selectTab(2)
            }

            bottomBarBinding.actionView -> {
                vp2.setCurrentItem(3, false)
                selectTab(3)
            }
        }
    }

    override fun onDestroy() {
        // Removes both observers registered in initViews by passing false, mirroring the true
        // calls made there.
        super.onDestroy()
        (RtmConfig.getService(MsgServiceObserver::class.java) as MsgServiceObserver).observerConversationChange(
            this,
            false
        )
        (RtmConfig.getService(MsgServiceObserver::class.java) as MsgServiceObserver).observerIMStatus(
            this,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to the activity launches the action again.
        CoroutineLauncher.launch(
            ViewFinder.lifecycleScope(this), null, 0, ConversationObserverAction(this, null), 3
        )
    }

}
