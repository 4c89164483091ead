/*
 * Touch listener that either forwards the event to another handler chosen by n or, for any n other
 * than 0 and 1, hides the soft keyboard. The keyboard branches all return false, so the touch is
 * never consumed and the view's own handling still runs.
 */
package com.applovin.impl.adview.activity.touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class e_2(@JvmField val n: Int) : View.OnTouchListener {
    /**
     * onTouch returns whatever the selected branch yields; branches 0 and 1 pass back the
     * delegate's answer.
     */
    override fun onTouch(view: View, event: MotionEvent)= when (n) {
        0 -> c_2.b(view, event)
        1 -> com.applovin.impl.adview.d_2.b(view, event)
        2 -> {
            //隐藏输入法
            try {
                // Any exception here is printed and swallowed, and the branch still returns false.
                val ims = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ims.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
        3 -> {
            //隐藏输入法
            try {
                val ims = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ims.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
        else -> {
            //隐藏输入法
            try {
                val ims = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ims.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
    }


}
