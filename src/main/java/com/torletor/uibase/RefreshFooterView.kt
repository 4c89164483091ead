/*
 * Load-more footer for the SmartRefreshLayout library. It stays hidden except while the library
 * runs its footer animation, and it sits fixed behind the scrolling content.
 */
package com.torletor.uibase

import android.content.Context
import com.parax.chat.maker.lite.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import navigation.hide
import navigation.show

class RefreshFooterView(context: Context)
    : SimpleComponent(context, null, 0), RefreshFooter {

    init {
        inflate(context, R.layout.layout_refresh_footer, this)
        // Starts hidden, so nothing shows until the first animation begins.
        hide(this)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        hide(view)
        // No extra delay is requested before the layout finishes.
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        show(view)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedBehind
    }
}
