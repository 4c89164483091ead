/*
 * Builds a view for the pay activity on each invoke: kind 0 yields a LinearLayout, and any other
 * kind yields a WebView.
 */
package app.billing.purchase

import android.webkit.WebView
import android.widget.LinearLayout
import com.torletor.pay.WebviewPayActivity
import kotlin.jvm.internal.Lambda

class ViewFactory(private val activity: WebviewPayActivity, private val kind: Int) : Lambda<Any>(0), callback.Factory<Any> {
	override fun invoke(): Any = when (kind) {
		0 -> LinearLayout(activity)
		else -> WebView(activity)
	}
}
