/*
 * An ARouter provider interface for a service that shows a gift dialog and reports through a
 * callback.
 */
package com.torletor.uibase.route.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import callback.Callback

interface IGiftService: IProvider {

    fun showGiftDialog(context: Context, callback: Callback)
}
