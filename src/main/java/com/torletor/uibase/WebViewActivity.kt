/*
 * Shows the page named by the intent's url extra in a WebView under a title bar. initViews sets up
 * the settings, clients and a script bridge before loading. Back presses step through page history
 * before closing, and onDestroy releases the WebView.
 */
package com.torletor.uibase

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import androidx.viewbinding.ViewBinding as BaseBinding
import app.billing.purchase.WebChromeHandler
import com.torletor.basic.BaseActivity
import helper.JavascriptBridge
import navigation.TitleWebViewClient
import ext.setupTransparentStatusBar as applyStatusBarInset
import app.binding2.TitleBarBinding
import app.ui.binding.WebViewBinding

class WebViewActivity : BaseActivity<WebViewBinding>() {

    lateinit var titleBarBinding: TitleBarBinding
    override fun initViews() {

        titleBarBinding = TitleBarBinding.bind(viewBinding.root)
        titleBarBinding.titleFrame.applyStatusBarInset(this)
        // This icon closes the activity at once, unlike the system back key, which first steps
        // back through web history.
        titleBarBinding.backIcon.setOnClickListener { finish() }

        viewBinding.webView.settings.apply {
            //允许加载js
            javaScriptEnabled = true
            /** 开启支持 js 弹窗方法*/
            javaScriptCanOpenWindowsAutomatically = true
            /** 放大缩小*/
            setSupportZoom(true)
            //允许访问文件
            allowFileAccess = true
            // 不阻止图片
            blockNetworkImage = false
            // File access stays on, but file URLs may not read other files or content from other
            // origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // 默认缓存策略
            cacheMode = WebSettings.LOAD_DEFAULT
            //不显示webview缩放按钮
            builtInZoomControls = false
            //开启 DOM 存储
            domStorageEnabled = true
            // Together with loadWithOverviewMode, pages follow their viewport tag and open zoomed
            // out to fit the screen width.
            useWideViewPort = true // 将图片调整到适合webview的大小
            loadsImagesAutomatically = true // 自动加载图片
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL//s设置自适应
            loadWithOverviewMode = true

        }

        //硬件加速
        viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE,null)
        //解决链接加载跳转至系统浏览器
        viewBinding.webView.webViewClient = TitleWebViewClient(this, 0)
        //设置浏览器窗口
        viewBinding.webView.webChromeClient = WebChromeHandler(this, 1)
        //设置js交互
        viewBinding.webView.addJavascriptInterface(JavascriptBridge(this, this), "Bak")

        // Loading comes last so the settings, the clients and the Bak script bridge are all in
        // place first; the url extra is required, and a missing one throws NullPointerException.
        viewBinding.webView.loadUrl(intent.getStringExtra("url")!!)

    }

    override fun createViewBinding(inflater: LayoutInflater): WebViewBinding =
        WebViewBinding.inflate(inflater)

    //处理返回键
    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.webView.destroy()
    }

}
