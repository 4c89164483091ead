/*
 * Registers an IProfileService provider at "/profile/profile", whose one action puts the image
 * string into a Bundle and hands it to a new RemindInfoDialog.
 */
package com.torletor.mine.route

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.uibase.route.provider.IProfileService
import app.norsaro.RemindInfoDialog

@Route(path = "/profile/profile")
class IProfileServiceImpl : IProfileService {
    override fun init(context: Context) {

    }

    override fun showCompleteProfileDialog(context: Context, image: String) {
        val bundle = Bundle().apply {
            // The string is stored under the key "image" and may be null-free but empty as passed.
            putString("image", image)
        }
        RemindInfoDialog().showDialog(context, bundle)
    }
}
