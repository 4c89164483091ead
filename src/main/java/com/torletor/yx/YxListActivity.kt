/*
 * Builds a list screen with several parts: a title bar with white icons, a user row with avatar,
 * name and balance, a banner, a notify ticker with outlined text, and a recycler list fed by a
 * MultiItemAdapter. initViews sets up the views, tracks the open with its source, then dispatches
 * LoadNotifyAction, LoadBannerAction and RefreshAction to the HomeViewModel. The view model's
 * states come back through onYxState, which fills each part. The adapter and titleBinding are
 * assigned before the handler is registered, and onYxState relies on that. onResume resets the
 * system bar flags and dispatches ReloadAction; onPause switches to dark status icons.
 */
package com.torletor.yx

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.chat.view.im.ImClickListener
import com.torletor.logic.http.response.yx.YxNotify
import action.LoadBannerAction
import action.LoadNotifyAction
import action.RefreshAction
import action.ReloadAction
import app.adapter2.MultiItemAdapter
import app.call.util.ApiCallWrapper
import hm.CoroutineLauncher
import app.sdk.DisplayUtil
import app.scheduler.EventEmitter
import extensions.FlowFactory
import extensions.ImageLoader
import app.home.IndexedFlow
import app.home2.HomeViewModel
import app.home2.ListAutoRefresher
import home.YxNotifyLoader
import homestate.BannerData
import homestate.NotifyData
import homestate.ProfileData
import homestate.YxPageData
import kotlinx.coroutines.CoroutineScope
import navigation.AudioRecordHelper
import profile.adapter.FeedBannerAdapter
import app.binding2.TitleBarBinding
import tracking.AnalyticsTracker
import views.ViewFinder
import yxlist.ActivityYxListBinding

@Route(path = "/yx/YxListActivity")
class YxListActivity : BaseModelActivity<ActivityYxListBinding, HomeViewModel>() {

    lateinit var titleBinding: TitleBarBinding
    /**
     * Last notify list received from a NotifyData state; showRandomNotify reads it, so it must be
     * set before that is called.
     */
    var notifyList: List<YxNotify>? = null

    private var adapter: MultiItemAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityYxListBinding {
        return ActivityYxListBinding.inflate(inflater)
    }

    override fun initViews() {
        titleBinding = TitleBarBinding.bind(viewBinding.root)

        FlowFactory.applyStatusBarPadding(titleBinding.titleFrame, this)

        val source = getIntent().getStringExtra("source")

        val props = LinkedHashMap<String, String>()
        // toString() on a nullable String turns a missing extra into the text "null", so the event
        // is still sent, with props["source"] = "null".
        props["source"] = source.toString()
        AnalyticsTracker.trackWithMap("yx_list", props)

        (titleBinding.backIcon as ImageView).setImageResource(R.drawable.ic_nav_back_white)
        (titleBinding.titleText as TextView).setTextColor(ContextCompat.getColor(this, android.R.color.white))

        titleBinding.backIcon.setOnClickListener { onBackPressed() }


        // Both notify texts get the same outline color and a 1dp outline width, replacing
        // StrokeTextView's 2px default; DisplayUtil converts the 1dp to pixels.
        val nameStrokeColor = Color.parseColor("#1E0797")
        val nameStrokeSize = DisplayUtil.dpToPx(this, 1f).toFloat()
        val nameTv = viewBinding.tvNotifyName
        nameTv.borderPaint.strokeWidth = nameStrokeSize
        nameTv.borderView.setTextColor(nameStrokeColor)

        val contentStrokeColor = Color.parseColor("#1E0797")
        val contentStrokeSize = DisplayUtil.dpToPx(this, 1f).toFloat()
        val contentTv = viewBinding.tvNotifyContent
        contentTv.borderPaint.strokeWidth = contentStrokeSize
        contentTv.borderView.setTextColor(contentStrokeColor)

        // The coin icon, the add button and the balance text each get an ImClickListener built
        // with a different number.
        viewBinding.ivCoin.setOnClickListener(ImClickListener(12))
        viewBinding.ivCoinAdd.setOnClickListener(ImClickListener(13))
        viewBinding.tvBalance.setOnClickListener(ImClickListener(14))

        val recyclerView = viewBinding.rvYx
        // Kept in a field because onYxState appends items to it later.
        adapter = MultiItemAdapter(recyclerView.getContext(), 5)
        recyclerView.setAdapter(adapter)


        // 获取通知配置
        viewModel.dispatch(LoadNotifyAction)

        // Stand-in for UiEventHandler (kind 27), which is not in this build yet: the view model's
        // states fill the title and list, the user's row, the banner and the notify ticker.
        viewModel.setUiEventHandler { state -> onYxState(state) }


        val ioDispatcher = EventEmitter.flow
        val owner = ViewFinder.scopeOf(this)


        // Collects the flow built around YxNotifyLoader in the scope that ViewFinder.scopeOf
        // returns for this activity.
        ApiCallWrapper.collectIn(
            ApiCallWrapper.asFlow(
                YxNotifyLoader(this, null), IndexedFlow(
                    IndexedFlow(
                        ioDispatcher,
                        13
                    ), 14
                )
            ), owner
        )

        // 加载 banner 数据
        viewModel.dispatch(LoadBannerAction)

        // 刷新游戏列表
        viewModel.dispatch(RefreshAction)


        // The block only constructs ListAutoRefresher with this activity; it is launched in the
        // same kind of scope as the flow above.
        val autoRefresh: suspend CoroutineScope.() -> Unit = { ListAutoRefresher(this@YxListActivity) }
        CoroutineLauncher.launch(
            ViewFinder.scopeOf(this),
            null,
            0,
            autoRefresh,
            3
        )
    }

    /**
     * Routes each state by its type; any other type, null included, is ignored because the when
     * has no else branch.
     */
    private fun onYxState(state: Any?) {
        when (state) {
            is YxPageData -> {
                (titleBinding.titleText as TextView).text = state.pageName
                // Items are only added when the page carries a non-empty list; the title is always set.
                if (!state.list.isNullOrEmpty()) {
                    // addItems appends, so each non-empty page state adds its rows after the rows
                    // already shown.
                    adapter!!.addItems(state.list)
                }
            }
            is ProfileData -> {
                val profile = state.profile
                // Loads the avatar as a circle with a grey round placeholder; the VIP frame
                // follows vipLevel and isVip.
                ImageLoader.load(viewBinding.ivAvatar, profile.avatar, R.drawable.img_placehoder_round_grey, isCircle = true)
                AudioRecordHelper.setVipBorder(viewBinding.ivVipBorder, profile.vipLevel, profile.isVip)
                viewBinding.tvName.text = profile.name
                viewBinding.tvBalance.text = profile.balance
            }
            is BannerData -> {
                val banners = state.list
                // An empty or null banner list hides the banner; otherwise it shows and starts.
                if (banners.isNullOrEmpty()) {
                    AudioRecordHelper.hideView(viewBinding.bannerYx)
                } else {
                    viewBinding.bannerYx.visibility = View.VISIBLE
                    viewBinding.bannerYx.setAdapter(FeedBannerAdapter(this, banners)).start()
                }
            }
            is NotifyData -> {
                // notifyList is stored before the visibility check, so the ticker reads the new list.
                notifyList = state.list
                if (state.list.isNullOrEmpty()) {
                    AudioRecordHelper.hideView(viewBinding.rlYxNotify)
                } else {
                    viewBinding.rlYxNotify.visibility = View.VISIBLE
                    showRandomNotify()
                }
            }
        }
    }

    /**
     * Shows one random entry from notifyList in the ticker. It returns with no change when the
     * list is null or empty, so the views keep whatever texts they had.
     */
    fun showRandomNotify() {
        val list = notifyList
        if (list == null || list.isEmpty()) {
            return
        }
        val item = list.random()
        ImageLoader.load(
            viewBinding.ivNotifyAvatar,
            item.avatar,
            R.drawable.img_placehoder_round_grey,
            isCircle = true
        )
        // Uses setStrokeText rather than setText, so the outline view gets the same text as the
        // fill.
        viewBinding.tvNotifyName.setStrokeText(item.name)
        viewBinding.tvNotifyContent.setStrokeText(item.notifyContent)
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so the first call drops earlier flags,
     * and the second ORs the light navigation bar onto the value just written. LIGHT_STATUS_BAR
     * here gives dark status icons while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        val decorView = getWindow().getDecorView()
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        decorView.setSystemUiVisibility(option)

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)


        // On versions below N, the window's navigation bar color is also set to black.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) getWindow()
            .setNavigationBarColor(Color.BLACK)
    }

    /**
     * Uses LAYOUT_STABLE in place of LIGHT_STATUS_BAR, so replacing the flags clears the dark
     * status icons set in onPause. ReloadAction then asks the view model to reload each time the
     * screen returns.
     */
    override fun onResume() {
        super.onResume()

        val decorView = getWindow().getDecorView()
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        decorView.setSystemUiVisibility(option)

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) getWindow()
            .setNavigationBarColor(Color.BLACK)

        viewModel.dispatch(ReloadAction)
    }
}
