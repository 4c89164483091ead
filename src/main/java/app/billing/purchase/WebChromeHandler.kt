/*
 * Sends WebView chrome callbacks to one of three host activities chosen by kind, casting the
 * activity to match. Kind 0 passes progress and JavaScript alerts to the pay activity. Kinds 1 and
 * 2 drive a progress bar in their view binding, and only kind 2 copies page titles into its title
 * bar. The activity passed in must be the type its kind expects, or the casts throw
 * ClassCastException.
 */
package app.billing.purchase

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WebViewBinding
import com.torletor.pay.WebviewPayActivity
import com.torletor.uibase.WebViewActivity
import com.torletor.yx.YxWebViewActivity

class WebChromeHandler(private val activity: AppCompatActivity, private val kind: Int) : WebChromeClient() {

	override fun onProgressChanged(view: WebView, newProgress: Int) {
		when (kind) {
			0 -> (activity as WebviewPayActivity).onPayProgress(newProgress)
			1 -> {
				super.onProgressChanged(view, newProgress)
				val vb = (activity as WebViewActivity).viewBinding
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					// The bar shows progress plus 10, so 0 shows as 10 and 90 already fills it;
					// the animated setProgress overload needs API 24 (N).
					vb.progressBar.setProgress(newProgress + 10, true)
				} else {
					vb.progressBar.progress = newProgress + 10
				}

				// This handler hides the bar once progress reaches 100 and never shows it again.
				if (newProgress >= 100) {
					vb.progressBar.visibility = View.GONE
				}
			}

			else -> {
				super.onProgressChanged(view, newProgress)
				val vb = (activity as YxWebViewActivity).viewBinding
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					vb.progressBar.setProgress(newProgress + 10, true)
				} else {
					vb.progressBar.progress = newProgress + 10
				}

				if (newProgress >= 100) {
					vb.progressBar.visibility = View.GONE
				}
			}
		}
	}

	override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean = when (kind) {
		0 -> {
			(activity as WebviewPayActivity).onPayAlert()
			// After notifying the activity, it returns the default result, so the alert still gets
			// normal WebView handling.
			super.onJsAlert(view, url, message, result)
		}

		else -> super.onJsAlert(view, url, message, result)
	}

	override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = when (kind) {
		0 -> {
			consoleMessage?.message()
			super.onConsoleMessage(consoleMessage)
		}

		else -> super.onConsoleMessage(consoleMessage)
	}

	override fun onReceivedTitle(view: WebView?, title: String?) {
		when (kind) {
			2 -> {
				super.onReceivedTitle(view, title)
				val tvTitle = (activity as YxWebViewActivity).titleBarBinding.titleText as TextView
				tvTitle.text = title.toString()
			}

			else -> super.onReceivedTitle(view, title)
		}
	}
}
