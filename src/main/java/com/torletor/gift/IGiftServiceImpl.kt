/*
 * Registered with ARouter at /gift/Gift so callers reach it as an IGiftService. Each
 * showGiftDialog call builds a fresh GiftDialog, sets the caller's callback as onSend, and then
 * shows it.
 */
package com.torletor.gift

import android.content.Context
import callback.Callback
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.uibase.route.provider.IGiftService
import app.gift.GiftDialog

@Route(path = "/gift/Gift")
class IGiftServiceImpl : IGiftService {
    /**
     * Nothing needs setting up, so init is empty.
     */
    override fun init(context: Context?) {

    }

    override fun showGiftDialog(context: Context, currentGift: Callback) {
        GiftDialog().apply {
            onSend = currentGift
        }.run {
            showDialog(context, null)
        }
    }

}
