/*
 * An ARouter provider interface for a service that shows a complete-profile dialog with a tag.
 */
package com.torletor.uibase.route.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IProfileService: IProvider {
    fun showCompleteProfileDialog(activity: Context, tag: String)
}
