package com.torletor.store

import android.view.LayoutInflater
import android.webkit.WebViewClient
import android.widget.ImageView
import app.pay.PayManager
import app.ui.binding.WebViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity

/**
 * The web pay page: loads the payment page of the server (extra "pay_url"; "source" is where the
 * purchase started) in a WebView. The user pays on that page; when they leave it (back or the title's
 * back button), the order in progress is checked with the server (PayManager.loader), so only the
 * server's paid state counts.
 */
class NewWebPayActivity : BaseActivity<WebViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater): WebViewBinding = WebViewBinding.inflate(inflater)

    override fun initViews() {
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        // Pages of the payment open in this WebView instead of the system browser.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.root.findViewById<ImageView>(R.id.iv_nav_back)?.setOnClickListener { finish() }
        intent.getStringExtra("pay_url")?.let { viewBinding.webView.loadUrl(it) }
    }

    override fun finish() {
        super.finish()
        // Leaving the page: whether the order got paid there is the server's to say.
        PayManager.loader.load()
    }
}
