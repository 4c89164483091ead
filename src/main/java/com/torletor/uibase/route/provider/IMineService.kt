/*
 * An ARouter provider interface whose three methods each show a dialog from the given context.
 */
package com.torletor.uibase.route.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IMineService: IProvider {

    fun showNorsaRoDialog(activity: Context)
    fun showRewardDialog(activity: Context, title: String, content: String)
    fun showRatingDialog(context: Context)
}
