package handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import app.chat.handler.ChatActionHandler
import app.language.Language
import app.norsaro.AccountInfoDialog
import app.norsaro.LanguageDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.mine.SettingActivity

/**
 * Clicks of the settings screen: 0 back, 1 logout, 2 check update (the app's store page),
 * 3 blacklist, 4 language (the wheel of app.norsaro.LanguageDialog, applied by ChatActionHandler
 * kind 2), 5 account info (with account deletion, which logs out), 6 about.
 */
class SettingClickListener(private val activity: SettingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.logout2()
            2 -> try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            3 -> ARouter.getInstance().build("/mine/BlackUserActivity").navigation(activity)
            // ChatActionHandler kind 2 takes index 0 for the device's language (the wheel's first
            // entry, named as Language.phoneLanguage) and any other index for a fixed language.
            4 -> LanguageDialog().apply {
                languageListener = {
                    ChatActionHandler(this@SettingClickListener.activity, 2)(if (it?.name == Language.phoneLanguage.name) 0 else 1, it)
                }
            }.showDialog(activity, null)
            5 -> AccountInfoDialog().apply {
                onDeleteAccount = { this@SettingClickListener.activity.logout2() }
            }.showDialog(activity, null)
            6 -> ARouter.getInstance().build("/mine/AboutActivity").navigation(activity)
        }
    }
}
