/*
 * Shows the about screen. The shared title bar is bound inside this layout and given its title and
 * back action, then the version text and logo are read from the package manager. Each lookup
 * catches any exception and falls back to an empty or null value.
 */
package com.torletor.mine

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity
import minebinding.AboutBinding
import app.binding2.TitleBarBinding
import app.common.FlowFactory

@Route(path = "/mine/AboutActivity")
class AboutActivity : BaseActivity<AboutBinding>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): AboutBinding {
        return AboutBinding.inflate(inflater)
    }

    override fun initViews() {
        titleBinding = TitleBarBinding.bind(viewBinding.root)

        FlowFactory.applyInsets(titleBinding.titleFrame, this)

        (titleBinding.titleText as android.widget.TextView).text = getString(R.string.str_about)

        titleBinding.backIcon.setOnClickListener {
            finish()
        }

        // A null versionName becomes an empty string, so the text view never receives null.
        val versionName = try {
            val packageManager = packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        viewBinding.version.text = versionName

        // 获取应用Logo
        val logo = try {
            val packageManager = packageManager
            // The logo is the launcher activity's icon. With no launch intent or component, the
            // let is skipped and logo stays null.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            intent?.component?.let { 
                packageManager.getActivityIcon(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A null logo leaves the image view untouched.
        if (logo != null) {
            viewBinding.logo.setImageDrawable(logo)
        }
    }
}
