package com.torletor.pay

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import android.widget.ImageView
import app.billing.purchase.WebChromeHandler
import app.pay.PayManager
import app.ui.binding.WebViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity
import payment.PaymentPresenter

/**
 * The web pay page: loads the payment page of the order (extra "pay_url"; "source" is where the
 * purchase started) in a WebView, with a progress bar while it loads. The page reaches the app
 * through [PaymentPresenter] (its "android" object), which closes the page when the payment is
 * done. When the user leaves the page (back, the title's back button or the page's close), the
 * order in progress is checked with the server (PayManager.loader), so only the server's paid state
 * counts.
 */
open class WebviewPayActivity : BaseActivity<WebViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater): WebViewBinding = WebViewBinding.inflate(inflater)

    override fun initViews() {
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        // Pages of the payment open in this WebView instead of the system browser.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.webChromeClient = WebChromeHandler(this, 0)
        viewBinding.webView.addJavascriptInterface(PaymentPresenter(this), "android")
        viewBinding.root.findViewById<ImageView>(R.id.iv_nav_back)?.setOnClickListener { finish() }
        intent.getStringExtra("pay_url")?.let { viewBinding.webView.loadUrl(it) }
    }

    /** The page's load progress: the bar follows it and hides once the page is loaded. */
    fun onPayProgress(progress: Int) {
        viewBinding.progressBar.progress = progress
        viewBinding.progressBar.visibility = if (progress >= 100) View.GONE else View.VISIBLE
    }

    /** The page shows an alert (the payment's answer): the user reads it, so no load shows. */
    fun onPayAlert() {
        viewBinding.progressBar.visibility = View.GONE
    }

    override fun finish() {
        super.finish()
        // Leaving the page: whether the order got paid there is the server's to say.
        PayManager.loader.load()
    }
}
