/*
 * Implements IMineService as an ARouter provider under the path "/mine/provider", where each
 * method builds a new dialog and calls its showDialog with the given context and a null second
 * argument.
 */
package com.torletor.mine.route

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.uibase.route.provider.IMineService
import app.norsaro.AdRewardDialog
import app.norsaro.NorsaRoDialog
import app.norsaro.RatingDialog

@Route(path = "/mine/provider")
class IMineServiceImpl : IMineService {

    /**
     * No setup is done here; each show method creates its own dialog when it is called.
     */
    override fun init(context: Context) {

    }

    override fun showNorsaRoDialog(context: Context) {
        NorsaRoDialog().showDialog(context, null)
    }

    /**
     * Both values are set on the dialog before showDialog runs, and rewardContent goes into the
     * dialog's rewardAmount property.
     */
    override fun showRewardDialog(context: Context, rewardType: String, rewardContent: String) {
        val bundle = AdRewardDialog().apply {
            this.rewardType = rewardType
            this.rewardAmount = rewardContent
        }
        bundle.showDialog(context, null)
    }

    override fun showRatingDialog(context: Context) {
        RatingDialog().showDialog(context, null)
    }
}
