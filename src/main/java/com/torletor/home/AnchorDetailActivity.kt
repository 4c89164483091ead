/*
 * Shows an anchor's profile page. The page has a banner pager of album items that play videos
 * inline, a thumbnail strip, an info list, tags, certifications, and like, dislike, message and
 * call buttons. Its detail is loaded by dispatching LoadAnchorDetail. playVideoAt and stopVideoAt
 * share playingPosition and one lazily built player, which is attached to a fresh PlayerView
 * inside the item view. A strategy call is timed through StrategyTimer using the first, then the
 * second, pop time in userDetail, but only while that strategy is displayed and unpaid. The
 * listener, companion and hide events trigger it, and onPageEntered resets the timer.
 */
package com.torletor.home

import action.LoadAnchorDetail
import anchor.list.ActivityEventCollector
import anchor.list.AlbumClickHandler
import anchor.list.AnchorPageChangeListener
import anchor.list.AnchorDetailEventHandler
import app.events.RemoteNotifyEvent
import app.scheduler.EventEmitter
import kotlinx.coroutines.flow.filterIsInstance
import profile.adapter.AnchorMediaAdapter as AlbumAdapter
import profile.adapter.CertificationAdapter
import profile.adapter.AnchorAlbumAdapter as ThumbnailAdapter
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.user.UserDetail
import common.StrategyManager
import app.common.gone as hide
import app.common.show
import app.binding2.AnchorDetailBinding as ActivityAnchorDetailBinding
import app.binding2.PrivateVideoBinding as ItemLayoutAlbumBinding
import app.binding2.TitleBarBinding
import info.InfoAdapter
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import manager.AuthManager
import manager.StrategyTimer
import player.IMediaStatus
import player.VideoPlayerManager as PlayerMgr
import profile.adapter.UserTagAdapter as TagAdapter
import timer.TimerConfig
import track.IPageTrackView
import track.PageTrackManager
import tracking.AnalyticsTracker as MarketTracker
import util.SystemBarUtil
import app.common.FlowFactory as ViewUtils
import app.scheduler.ToastHelper as ToastUtil
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.mine.SettingActivity
import app.feed.AnchorDetailViewModel as HomeViewModel
import visibility.PageVisibilityChecker

/**
 * Callers open this page by route path and pass the Long extra anchorId and the String extra
 * source, which initViews reads.
 */
@Route(path = "/home/AnchorDetailActivity")
class AnchorDetailActivity : BaseModelActivity<ActivityAnchorDetailBinding, HomeViewModel>() ,
    IPageTrackView {
    /**
     * The notNull delegate makes any read before initViews assigns it throw IllegalStateException.
     */
    var anchorId: Long by Delegates.notNull()
    lateinit var titleBarBinding: TitleBarBinding
    /**
     * Holds the banner pager's adapter; playVideoAt returns early while it is null and casts its
     * items to UserAlbum.
     */
    var mediaAdapter: AlbumAdapter? = null
    @JvmField
    var thumbnailAdapter: ThumbnailAdapter? = null
    var infoAdapter: InfoAdapter? = null
    var tagAdapter: TagAdapter? = null
    var certificationAdapter: CertificationAdapter? = null

    /**
     * Becomes true when the title bar switches to its white background and false when it returns
     * to transparent, so each switch runs once per crossing of the banner edge.
     */
    private var isTransparentBar = false
    /**
     * Latest detail from the view model; while it is null, every strategy check treats the
     * strategy as off.
     */
    var userDetail: UserDetail? = null
    @JvmField
    var isPageLeaveSkipped = false

    // 标志位：第二次策略通话是否已执行完毕
    private var isSecondStrategyFinish = false
    private var source = ""

    // 当前正在播放视频的位置
    @JvmField
    var playingPosition = -1

    /**
     * Built on first use; onDestroy calls release, so a page that never played a video builds the
     * manager just to release it.
     */
    val player by lazy(LazyThreadSafetyMode.NONE) { PlayerMgr(this) }

    /**
     * Stays true until a StrategyTimer run finishes, which switches handleStrategyCall to the
     * second pop time.
     */
    private var isFirstStrategy = true

    companion object {
        /** Plays the album video at [position] of [activity]'s pager (what its page changes and taps call). */
        @JvmStatic
        fun playVideoAt(activity: AnchorDetailActivity, position: Int) = activity.playVideoAt(position)

        /** Goes on with the strategy call of [activity] (what the app's return to the page calls). */
        @JvmStatic
        fun showStrategyPopup(activity: AnchorDetailActivity) = activity.handleStrategyCall()
    }

    /**
     * Ignores both arguments; it is kept in a field so onDestroy can remove the same instance it
     * registered.
     */
    private val strategyListener = { _: String, _: Long ->
        handleStrategyCall()
    }

    override fun initViews() {
        // Falls back to 0 when the extra is missing, and that id is still dispatched for loading.
        anchorId = intent.getLongExtra("anchorId", 0L)
        source = intent.getStringExtra("source")?:""

        // Paired with stopTrackingPage in onDestroy, which uses the same page name and key.
        PageTrackManager.startTrackingPage("AnchorDetailActivity", StrategyManager.trackingKey())
        val params = mapOf(
            "anchor_id" to anchorId.toString(),
            "source" to source
        )
        MarketTracker.track("anchor_profile_page",params)

        titleBarBinding = TitleBarBinding.bind(binding.root)
        titleBarBinding.run {
            ViewUtils.applyInsets(titleFrame, this@AnchorDetailActivity)
            PageVisibilityChecker.with(this@AnchorDetailActivity).checkCurrentPage(null)
            StrategyManager.addStrategyListener(strategyListener)

            titleBar.setBackgroundColor(ContextCompat.getColor(this@AnchorDetailActivity, android.R.color.transparent))
            (backIcon as ImageView).setImageResource(R.drawable.ic_nav_back_white)
            moreIcon.setImageResource(R.drawable.ic_nav_more_white)
            moreIcon.setOnClickListener { startActivity(Intent(this@AnchorDetailActivity, SettingActivity::class.java)) }
            backIcon.setOnClickListener { finish() }
        }

        // --- 处理系统返回键 ---
        val callback = object : OnBackPressedCallback(true) { // true 表示默认拦截
            override fun handleOnBackPressed() {
                finish() // 关闭 Activity
            }

        }
        // Enabled from the start, so the system back action finishes the page just as the back
        // icon does; it is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this,callback)


        // 轮播图
        binding.vpBanner.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // 设置预加载页数策略（这里指离当前页左右各 N 页的页面都将被加载保留在内存中）
            offscreenPageLimit = 30
            // The 0 passed here and the 0 or 1 passed to the other handlers select behaviour
            // inside those classes.
            adapter = AlbumAdapter(this@AnchorDetailActivity, 0)
            // The same instance is kept so the playback methods can read items and find positions
            // from it.
            mediaAdapter = adapter as AlbumAdapter
            // 立即开始播放视频: a tap on the current page's video marker, unless one is playing
            mediaAdapter?.tagAdapter = AlbumClickHandler(this@AnchorDetailActivity, 0)
            // 当前页面被选中时: its video plays, and the thumbnail strip scrolls to it and marks it
            binding.vpBanner.registerOnPageChangeCallback(AnchorPageChangeListener(this@AnchorDetailActivity))
        }

        binding.rvInfo.run {
            val layoutManager = LinearLayoutManager(this@AnchorDetailActivity)
            setLayoutManager(layoutManager)
            infoAdapter = InfoAdapter(this@AnchorDetailActivity, 1)
            setAdapter(infoAdapter)
        }

        // 缩略图
        binding.rvAlbum.run {
            thumbnailAdapter = ThumbnailAdapter(this@AnchorDetailActivity)
            // 点击缩略图切换到对应的轮播页; a private one offers VIP instead
            val thumbnailClick = AlbumClickHandler(this@AnchorDetailActivity, 1)
            // Forwards each thumbnail tap, with its position and album, to the shared handler.
            thumbnailAdapter!!.onItemClickListener = { position, album -> thumbnailClick(position, album) }
            val layoutManager = LinearLayoutManager(this@AnchorDetailActivity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            setAdapter(thumbnailAdapter)

        }

        // 标签
        binding.rvTag.run {
            tagAdapter = TagAdapter(this@AnchorDetailActivity, 1)
            val layoutManager = FlexboxLayoutManager(this@AnchorDetailActivity)
            setLayoutManager(layoutManager)
            setAdapter(tagAdapter)

        }

        // 认证
        binding.rvCertifications.run {
            certificationAdapter = CertificationAdapter(this@AnchorDetailActivity)
            // Three vertical columns, so certification items of unequal height pack without row
            // alignment.
            val layoutManager =StaggeredGridLayoutManager(
                3,  // 3 列
                StaggeredGridLayoutManager.VERTICAL
            )
            // 使用 StaggeredGridLayout
            setLayoutManager(layoutManager)
            setAdapter(certificationAdapter)
        }

        binding.ivMsg.setOnClickListener { BeautyTogetherDialog.newInstance().show(supportFragmentManager, "BeautyTogetherDialog") }
        binding.rlCall.setOnClickListener { ToastUtil.show(this,"Call") }
        // expand stays true while the scroll offset is below the banner height; for example, with
        // a 900 px banner, scrollY 899 keeps the transparent bar and 900 switches it to white.
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> updateTitleBarStyle(scrollY < binding.vpBanner.height) })

        binding.ivLike.setOnClickListener{
            // isAdd is the inverse of the icon's current selection, so tapping a selected like
            // asks for removal.
            viewModel.fire(albumType = AlbumType.LIKE, isAdd = !binding.ivLike.isSelected)
        }
        binding.ivUnlike.setOnClickListener{
            // Same toggle rule as like, for the dislike list.
            viewModel.fire(albumType = AlbumType.DIS_LIKE, isAdd = !binding.ivUnlike.isSelected)
        }
        binding.llFold.setOnClickListener {
            // Toggles the info list between shown and gone; there is no animation or saved state.
            binding.rvInfo.visibility =
                if (binding.rvInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // 订阅热键流，随 Activity 的 lifecycleScope 自动取消
        AuthManager.hotKeysFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                // Each new non-null hot-keys value reloads the detail for the same anchorId;
                // repeats of the same value are dropped.
                viewModel.dispatch(LoadAnchorDetail(anchorId))
            }
            .launchIn(lifecycleScope)

        viewModel.launchAction(AnchorDetailEventHandler(this, 0))
        // Keeps the latest detail for the strategy checks.
        viewModel.observeUserDetail { detail ->
            userDetail = detail
        }
        viewModel.dispatch(LoadAnchorDetail(anchorId))
        // A payment made from this page (VIP, coins) reloads the anchor's detail.
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<RemoteNotifyEvent>()
            .onEach(ActivityEventCollector(null, this) as suspend (RemoteNotifyEvent) -> Unit)
            .launchIn(lifecycleScope)

        val pageViews = PageTrackManager.pageViews
        // Guards against adding this page twice if initViews runs again; onDestroy removes it.
        if (!pageViews.contains(this)) {
            pageViews.add(this)
        }
   }

    fun updateTitleBarStyle(
        expand: Boolean 
    ) {
        // Returns to the transparent style only if the bar is currently white, restoring white
        // icons and a transparent status bar.
        if (expand && isTransparentBar) { 
            // 1. 标题栏变回透明
            isTransparentBar = false
            titleBarBinding.titleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            (titleBarBinding.backIcon as ImageView).setImageResource(R.drawable.ic_nav_back_white)
            titleBarBinding.moreIcon.setImageResource(R.drawable.ic_nav_more_white)

            // 2. 状态栏必须同步变透明
            SystemBarUtil.setStatusBarColor(
                activity = this@AnchorDetailActivity,
                statusBarColor = ContextCompat.getColor(this@AnchorDetailActivity, R.color.translate)
            )
        }

        // Banner 收起 -> 标题栏背景变为白色
        if (!expand && !isTransparentBar) {
            // Set first so later scroll events below this point do not reapply the white style.
            isTransparentBar = true
            titleBarBinding.titleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))

            // 3. 状态栏同步变成白色背景
            val statusBarColor = ContextCompat.getColor(this@AnchorDetailActivity, R.color.white)

            SystemBarUtil.setStatusBarColor(
                activity = this@AnchorDetailActivity,
                statusBarColor = statusBarColor // 传白色背景
            )

            // 注意：因为背景变白了，图标也得变成黑色的才能看见
            (titleBarBinding.backIcon as ImageView).setImageResource(R.drawable.ic_nav_back_black)
            titleBarBinding.moreIcon.setImageResource(R.drawable.ic_nav_more_black)
        }
    }

    // 按第一次/第二次策略继续安排策略通话
    private fun handleStrategyCall() {
        // A missing strategyCall gives 0, which makes checkStrategyCall return at once without
        // starting a timer.
        if (isFirstStrategy) {
            Log.d("TAG", "AnchorDetailActivity: isFirstStrategy:$isFirstStrategy,继续第一次策略通话")
            checkStrategyCall(userDetail?.strategyCall?.firstPopTime ?: 0L, null)
        } else {
            Log.d(
                "TAG",
                "AnchorDetailActivity: isFirstStrategy:$isFirstStrategy,执行第二次策略通话，isSecondStrategyFinish:$isSecondStrategyFinish"
            )
            // Once the second timer has finished, further triggers do nothing for the life of this
            // page.
            if (!isSecondStrategyFinish) {
                // Only the second run passes onFinish; the first run just flips isFirstStrategy
                // through the timer callback.
                checkStrategyCall(userDetail?.strategyCall?.secondPopTime ?: 0L) {
                    isSecondStrategyFinish = true
                }
            }
        }
    }

    // 策略通话已开启且未支付时才执行
    fun invokeIfStrategyUnpaid(block: () -> Any) {
        // Comparing with true and false means a null strategyCall or null isPay skips block,
        // rather than counting as displayed or unpaid.
        val isDisplayStrategy = userDetail?.strategyCall?.displayStrategy == true
        if (isDisplayStrategy) {
            val isUnpaid = userDetail?.strategyCall?.isPay == false
            if (isUnpaid) {
                block()
            }
        }
    }

    fun checkStrategyCall(delaySeconds: Long, onFinish: (() -> Unit)?) {
        // Non-positive delays return without the log below.
        if (delaySeconds <= 0L) return
        val isDisplayStrategy = userDetail?.strategyCall?.displayStrategy == true
        if (isDisplayStrategy) {
            val isUnpaid = userDetail?.strategyCall?.isPay == false
            if (isUnpaid) {
                // Seconds become milliseconds, e.g. a firstPopTime of 15 starts a 15000 ms timer;
                // its completion marks the first strategy done, even on a second run.
                StrategyTimer.start(delaySeconds * 1000L, TimerConfig.DEFAULT) {
                    isFirstStrategy = false
                    onFinish?.invoke()
                }
                return
            }
        }
        // Reached when the strategy is not displayed or is already paid.
        Log.d("TAG", "主播资料页面-checkStrategyCall: 策略通话未开启")
    }

    private fun playVideoAt(position: Int) {
        Log.d("TAG", "onPause: 2222")
        // Stopping the previous item comes first, so leaving the page or skipping an item still
        // halts playback.
        stopVideoAt(playingPosition)

        // The return inside run leaves playVideoAt when the page is not resumed; the elvis handles
        // a null adapter.
        mediaAdapter?.run {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }
        }?: return

        val item = mediaAdapter?.getItem(position) as UserAlbum? ?: return
        // Private and non-video items do not play, and playingPosition keeps the index that was
        // just stopped.
        if (item.isPrivate || !item.isVideo ) return

        // 通过 ViewPager2 内部的 RecyclerView 获取条目视图
        val itemView = (binding.vpBanner.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(position)?: return
        // Set only once a view exists, so stopVideoAt later finds a real item to restore.
        playingPosition = position
        val itemBinding = ItemLayoutAlbumBinding.bind(itemView)
        itemBinding.run {
            // 隐藏图片和播放图标
            albumImage.hide()
            videoImage.hide()
            progressBar.show()
        }
        Log.d("TAG", "onPause: 3333")
        val srcView: ViewGroup = itemBinding.frameLayout
        // Clears any PlayerView left from an earlier play of this item before adding a new one.
        srcView.removeAllViews()
        val releasedPlayer = PlayerView(this,null).apply {
            useController = false //有进度条和播放按钮，不要
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
            // -1, -1 gives MATCH_PARENT width and height inside the item frame.
            srcView.addView(this, -1, -1)
        }
        releasedPlayer.show()

        // Replaces the previous listener, so only the newest item reacts; on STATE_READY its
        // spinner hides and the video view shows.
        player.stateListener = object : IMediaStatus{
            override fun onMediaStateChanged(state: Int) {
                itemBinding.run {
                    when(state){
                        Player.STATE_READY->{
                            progressBar.hide()
                            releasedPlayer.show()
                        }
                    }
                }
            }

        }
        Log.d("TAG", "onPause: 444")
        // 核心：将播放器 attach 到这个 PlayerView
        player.prepare(Uri.parse(item.image),false)
        player.attach(releasedPlayer)
        Log.d("TAG", "onPause: 5555")
    }

    private fun stopVideoAt(position: Int){
        // Runs before the position checks, so the shared player stops even when no item view can
        // be restored.
        player.stop()
        if (position == -1) return
        val item = mediaAdapter?.getItem(position) as UserAlbum? ?: return
        if (item.isPrivate || !item.isVideo ) return

        // 通过 ViewPager2 内部的 RecyclerView 获取条目视图
        val itemView =
            (binding.vpBanner.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(position)?: return
        val itemBinding = ItemLayoutAlbumBinding.bind(itemView)
        // 移除播放器视图
        itemBinding.frameLayout.removeAllViews()
        itemBinding.videoImage.show()
        itemBinding.albumImage.show()
        itemBinding.progressBar.hide()
    }
    // 停止策略通话计时
    override fun onPageEntered(s: String) {
        Log.d("TAG", "onPageEntered-AnchorDetailActivity:pageName:$s ,停止计时")
        // Entering a page cancels any pending strategy timer.
        StrategyTimer.resetStrategy()

    }

    override fun onPageVisibilityChanged(pageName: String, isVisible: Boolean) {
        when {
            // 页面不可见时才往下走
            !isVisible -> {
                Log.d("TAG", "onPageLeft:AnchorDetailActivity ")
                if (isPageLeaveSkipped) {
                    return
                }
                // handleStrategyCall is reached only while the strategy is displayed and unpaid.
                invokeIfStrategyUnpaid {
                    handleStrategyCall()
                }

            }
        }
    }

    override fun onDestroy() {
        // Tracking stops before super so it uses the same key as startTrackingPage while the page
        // still exists.
        PageTrackManager.stopTrackingPage("AnchorDetailActivity", StrategyManager.trackingKey())
        super.onDestroy()
        StrategyManager.removeStrategyListener(strategyListener)
        PageTrackManager.pageViews.remove(this)
        // Releases the player last, after the listener and the page registration are removed.
        player.release()

    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "onPause: 1111")
        // playingPosition is left unchanged, so resuming does not restart playback here; the page
        // change listener or a tap has to call playVideoAt.
        stopVideoAt(playingPosition)

        // stayDuration comes from the base activity and is sent on every pause, not only when the
        // page finishes.
        val params = linkedMapOf("all_duration" to stayDuration)
        MarketTracker.track("leave_profile",params)

    }

    /**
     * Inflates the binding that the base class exposes as binding.
     */
    override fun createViewBinding(inflater: LayoutInflater): ActivityAnchorDetailBinding {
        return ActivityAnchorDetailBinding.inflate(inflater)
    }

}
