package com.torletor.uibase

import ui.refresh.b_2
import ui.refresh.d_2
import android.content.Context
import be.c_2
import com.parax.chat.maker.lite.R
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import helper.hide
import helper.show

class RefreshFooterView(context: Context)
    : SimpleComponent(context, null, 0), b_2 {

    init {
        inflate(context, R.layout.layout_refresh_footer, this)
        hide(this)
    }

    override fun a(refreshLayout: d_2, success: Boolean): Int {
        hide(view)
        return 0
    }

    override fun d(refreshLayout: d_2, height: Int, maxDragHeight: Int) {
        super.d(refreshLayout, height, maxDragHeight)
        show(view)
    }

    override fun getSpinnerStyle(): c_2 {
        return c_2.c
    }
}
