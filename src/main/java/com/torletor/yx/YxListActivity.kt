package com.torletor.yx

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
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
import coroutine.CoroutineLauncher
import app.sdk.DisplayUtil
import app.scheduler.EventEmitter
import extensions.FlowFactory
import extensions.ImageLoader
import app.home.IndexedFlow
import app.datastore.flow.UiEventHandler
import app.home2.HomeViewModel
import app.home2.ListAutoRefresher
import home.YxNotifyLoader
import app.binding2.TitleBarBinding
import tracking.AnalyticsTracker
import views.ViewFinder
import yxlist.ActivityYxListBinding

@Route(path = "/yx/YxListActivity")
class YxListActivity : BaseModelActivity<ActivityYxListBinding, HomeViewModel>() {

    private lateinit var titleBinding: TitleBarBinding
    var notifyList: List<YxNotify>? = null

    private var adapter: MultiItemAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityYxListBinding {
        return ActivityYxListBinding.inflate(inflater)
    }

    override fun initViews() {
        titleBinding = TitleBarBinding.bind((getViewBinding() as ActivityYxListBinding).getRoot())

        FlowFactory.applyStatusBarPadding(titleBinding.titleFrame, this)

        val source = getIntent().getStringExtra("source")

        val props = LinkedHashMap<String, String>()
        props["source"] = source.toString()
        AnalyticsTracker.trackWithMap("yx_list", props)

        titleBinding.backIcon.setImageResource(R.drawable.ic_nav_back_white)
        titleBinding.titleText.setTextColor(ContextCompat.getColor(this, android.R.color.white))

        titleBinding.backIcon.setOnClickListener { onBackPressed() }


        val nameStrokeColor = Color.parseColor("#1E0797")
        val nameStrokeSize = DisplayUtil.dpToPx(this, 1f)
        val nameTv = (getViewBinding() as ActivityYxListBinding).tvNotifyName
        nameTv.borderPaint.strokeWidth = nameStrokeSize
        nameTv.borderView.setTextColor(nameStrokeColor)

        val contentStrokeColor = Color.parseColor("#1E0797")
        val contentStrokeSize = DisplayUtil.dpToPx(this, 1f)
        val contentTv = (getViewBinding() as ActivityYxListBinding).tvNotifyContent
        contentTv.borderPaint.strokeWidth = contentStrokeSize
        contentTv.borderView.setTextColor(contentStrokeColor)

        (getViewBinding() as ActivityYxListBinding).ivCoin.setOnClickListener(ImClickListener(12))
        (getViewBinding() as ActivityYxListBinding).ivCoinAdd.setOnClickListener(ImClickListener(13))
        (getViewBinding() as ActivityYxListBinding).tvBalance.setOnClickListener(ImClickListener(14))

        val recyclerView = (getViewBinding() as ActivityYxListBinding).rvYx
        adapter = MultiItemAdapter(recyclerView.getContext(), 5)
        recyclerView.setAdapter(adapter)


        // 获取通知配置
        getViewModel()!!.dispatch(LoadNotifyAction)

        getViewModel()!!.setUiEventHandler(UiEventHandler(this, 27))


        val ioDispatcher = EventEmitter.flow
        val owner = ViewFinder.scopeOf(this)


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
        getViewModel()!!.dispatch(LoadBannerAction)

        // 刷新游戏列表
        getViewModel()!!.dispatch(RefreshAction)


        CoroutineLauncher.launch(
            ViewFinder.scopeOf(this),
            null,
            0,
            ListAutoRefresher(this, null),
            3
        )
    }

    fun showRandomNotify() {
        val list = notifyList
        if (list == null || list.isEmpty()) {
            return
        }
        val item = list.random()
        ImageLoader.load(
            (getViewBinding() as ActivityYxListBinding).ivNotifyAvatar,
            item.avatar,
            R.drawable.img_placehoder_round_grey,
            isCircle = true
        )
        (getViewBinding() as ActivityYxListBinding).tvNotifyName.setStrokeText(item.name)
        (getViewBinding() as ActivityYxListBinding).tvNotifyContent.setStrokeText(item.notifyContent)
    }

    override fun onPause() {
        super.onPause()
        val decorView = getWindow().getDecorView()
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        decorView.setSystemUiVisibility(option)

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) getWindow()
            .setNavigationBarColor(Color.BLACK)
    }

    override fun onResume() {
        super.onResume()

        val decorView = getWindow().getDecorView()
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        decorView.setSystemUiVisibility(option)

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) getWindow()
            .setNavigationBarColor(Color.BLACK)

        (getViewModel() as HomeViewModel?)!!.dispatch(ReloadAction)
    }
}
