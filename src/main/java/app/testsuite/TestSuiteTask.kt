/*
 * Runnable that acts on a TestSuiteActivity: kind 0 puts the view from mWebViewWrapper.c() into
 * mContainer in place of d(), and any other kind finishes the activity.
 */
package app.testsuite

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import android.widget.RelativeLayout

class TestSuiteTask(val activity: TestSuiteActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Moves the web view into the container when it is not attached yet
                with(activity) {
                    // The parent check makes the swap happen only once, since adding a view that
                    // already has a parent throws.
                    if (mWebViewWrapper.c().parent == null) {
                        mContainer.removeView(mWebViewWrapper.d())
                        mContainer.addView(mWebViewWrapper.c(), RelativeLayout.LayoutParams(-1, -1))
                        mWebViewWrapper.b()
                    }
                }
            }
            else -> {
                with(activity) {
                    finish()
                }
            }
        }
    }
}
