/*
 * Opens the URL from the "url" extra in a WebView with JavaScript, DOM storage and zoom enabled,
 * and exposes a JsBridge to the page as RmGame. The title bar shows in portrait and hides in
 * landscape, both at start and on configuration changes. Back first walks the WebView history and
 * leaves the screen only when there is none. The WebView is destroyed with the activity, and the
 * page open is tracked with its URL before the shared analytics source is set to "yx".
 */
package com.torletor.yx

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.basic.BaseActivity
import app.sort.AnalyticsState
import app.call.util.ApiCallWrapper
import app.billing.purchase.WebChromeHandler
import app.scheduler.EventEmitter
import extensions.FlowFactory
import app.home.IndexedFlow
import app.home2.JsBridge
import app.home2.UrlLoader
import app.binding2.TitleBarBinding
import tracking.AnalyticsTracker
import views.ViewFinder
import app.ui.binding.WebViewBinding
import navigation.TitleWebViewClient

@Route(path = "/yx/YxWebViewActivity")
class YxWebViewActivity : BaseActivity<WebViewBinding>() {

    lateinit var titleBarBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): WebViewBinding {
        return WebViewBinding.inflate(inflater)
    }

    override fun initViews() {
        titleBarBinding = TitleBarBinding.bind(viewBinding.root)
        FlowFactory.applyStatusBarPadding(titleBarBinding.titleFrame, this)
        titleBarBinding.backIcon.setOnClickListener { onBackPressed() }

        // Applies the current orientation at start; later changes arrive through
        // onConfigurationChanged.
        updateTitleBarVisibility(getResources().getConfiguration())
        // 配置WebView
        val webSettings: WebSettings = viewBinding.webView.getSettings()

        webSettings.setJavaScriptEnabled(true) // 启用JavaScript

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) // 自动打开窗口

        webSettings.setSupportZoom(true) // 支持缩放

        webSettings.setAllowFileAccess(true) // 允许访问文件

        webSettings.setBlockNetworkImage(false) // 不阻止网络图片

        webSettings.setAllowFileAccessFromFileURLs(false) // 不允许文件 URL 中的脚本访问其他文件

        webSettings.setAllowUniversalAccessFromFileURLs(false) // 不允许文件 URL 中的脚本跨源访问

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT) // 使用默认缓存

        webSettings.setBuiltInZoomControls(false) // 禁用内置缩放控件

        webSettings.setDomStorageEnabled(true) // 启用 DOM 存储

        webSettings.setUseWideViewPort(true) // 使用宽视口

        webSettings.setLoadsImagesAutomatically(true) // 自动加载图片

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL) // 布局算法

        webSettings.setLoadWithOverviewMode(true) // 以概览模式加载


        viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // 自定义 WebViewClient
        viewBinding.webView.setWebViewClient(
            TitleWebViewClient(
                this,
                1
            )
        )
        viewBinding.webView.setWebChromeClient(
            WebChromeHandler(this, 2)
        )
        // Pages loaded in this WebView reach the JsBridge through the global RmGame object.
        viewBinding.webView.addJavascriptInterface(
            JsBridge(
                this,
                this
            ), "RmGame"
        )

        // 加载 URL
        val url = getIntent().getStringExtra("url")
        // The intent must carry a "url" extra; without one, the !! throws NullPointerException.
        // After this line, url is smart-cast to non-null, which lets props["url"] accept it below.
        viewBinding.webView.loadUrl(url!!)

        val ioDispatcher = EventEmitter.flow
        val owner = ViewFinder.scopeOf(this)


        ApiCallWrapper.collectIn(
            ApiCallWrapper.asFlow(
                UrlLoader(
                    null,
                    this,
                    url
                ), IndexedFlow(
                    IndexedFlow(
                        ioDispatcher,
                        15
                    ), 16
                )
            ), owner
        )

        val props = LinkedHashMap<String, String>()
        props["url"] = url

        AnalyticsTracker.trackWithMap("play_yx_page", props)

        // Stores "yx" in the shared AnalyticsState.source field, where any later reader sees it.
        AnalyticsState.source = "yx"
    }

    fun updateTitleBarVisibility(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBarBinding.root.setVisibility(View.GONE)
        } else {
            titleBarBinding.root.setVisibility(View.VISIBLE)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Goes to the previous page inside the WebView while it has history; the activity closes
        // only when there is none.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This override runs only when the activity handles configuration changes itself. Otherwise
     * the activity is recreated, and initViews applies the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTitleBarVisibility(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView after super.onDestroy to release its resources; the WebView must
        // not be used after this point.
        viewBinding.webView.destroy()
    }
}
