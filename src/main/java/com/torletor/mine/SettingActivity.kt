/*
 * Builds the settings screen. initViews binds the title bar and attaches a click listener to each
 * settings row. Most rows go to SettingClickListener with codes 0 to 6, while the privacy policy
 * and user agreement rows get NoOpClickListener with 9 and 10. createViewBinding resolves the
 * eight required views. logout2 clears user preferences, logs out through UserService, stops
 * CoreService and replaces the whole task with the login screen.
 */
package com.torletor.mine

import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as e_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity
import com.torletor.chat.view.im.NoOpClickListener
import com.torletor.im.service.UserService
import com.torletor.main.CoreService
import com.torletor.uibase.PositiveButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import databinding.SettingBinding
import app.datastore2.ClearDataStore
import app.common.FlowFactory
import factories.SharedFactories
import handlers.SettingClickListener
import app.im.core.RtmConfig as ServiceFactory
import settings.SettingHelper
import app.binding2.TitleBarBinding
import app.provider.ActivityProvider
import views.ViewFinder

@Route(path = "/mine/SettingActivity")
class SettingActivity : BaseActivity<SettingBinding>() {

    lateinit var titleBinding: TitleBarBinding
    lateinit var launcher: ActivityResultLauncher<*>

    /**
     * Kotlin lazy: the factory from SharedFactories runs on the first access of value, not when
     * the activity is constructed.
     */
    val lazyModel = lazy(SharedFactories.settingModel)
    val helper = SettingHelper()

    override fun initViews() {
        titleBinding = TitleBarBinding.bind(viewBinding.root)
        // Insets are applied to the title frame only, whereas the profile and tag screens apply
        // them to their root views.
        FlowFactory.applyInsets(titleBinding.titleFrame, this)

        (titleBinding.titleText as TextView).text = getString(R.string.str_setting)
        titleBinding.backIcon.setOnClickListener(SettingClickListener(this, 0))

        viewBinding.tvLogout.setOnClickListener(SettingClickListener(this, 1))

        viewBinding.tvCheckUpdate.setOnClickListener(SettingClickListener(this, 2))

        viewBinding.tvPrivacyPolicy.setOnClickListener(NoOpClickListener(9))

        viewBinding.tvUserAgreement.setOnClickListener(NoOpClickListener(10))

        viewBinding.tvBlackUser.setOnClickListener(SettingClickListener(this, 3))

        viewBinding.tvLanguage.setOnClickListener(SettingClickListener(this, 4))

        viewBinding.tvAccount.setOnClickListener(SettingClickListener(this, 5))

        viewBinding.tvAbout.setOnClickListener(SettingClickListener(this, 6))

        // AndroidX requires this registration before the activity reaches STARTED; the callback
        // discards whatever result comes back.
        this.launcher = registerForActivityResult(e_2()) { result -> /* no-op */ }
    }

    /**
     * Uses the same lookup pattern as the other screens. tv_logout must be a PositiveButton and
     * the root a RelativeLayout, or the casts throw ClassCastException.
     */
    override fun createViewBinding(inflater: LayoutInflater): SettingBinding {
        val view = inflater.inflate(R.layout.activity_setting, null, false)
        var missingId = R.id.tv_about
        val tvAbout = ViewFinder.findChildViewById(R.id.tv_about, view) as TextView?
        if (tvAbout != null) {
            missingId = R.id.tv_account
            val tvAccount = ViewFinder.findChildViewById(R.id.tv_account, view) as TextView?
            if (tvAccount != null) {
                missingId = R.id.tv_black_user
                val tvBlackUser = ViewFinder.findChildViewById(R.id.tv_black_user, view) as TextView?
                if (tvBlackUser != null) {
                    missingId = R.id.tv_check_update
                    val tvCheckUpdate = ViewFinder.findChildViewById(R.id.tv_check_update, view) as TextView?
                    if (tvCheckUpdate != null) {
                        missingId = R.id.tv_language
                        val tvLanguage = ViewFinder.findChildViewById(R.id.tv_language, view) as TextView?
                        if (tvLanguage != null) {
                            missingId = R.id.tv_logout
                            val tvLogout = ViewFinder.findChildViewById(R.id.tv_logout, view) as PositiveButton?
                            if (tvLogout != null) {
                                missingId = R.id.tv_privacy_policy
                                val tvPrivacyPolicy =
                                    ViewFinder.findChildViewById(R.id.tv_privacy_policy, view) as TextView?
                                if (tvPrivacyPolicy != null) {
                                    missingId = R.id.tv_user_agreement
                                    val tvUserAgreement =
                                        ViewFinder.findChildViewById(R.id.tv_user_agreement, view) as TextView?
                                    if (tvUserAgreement != null) {
                                        return SettingBinding(
                                            view as RelativeLayout, tvAbout, tvAccount, tvBlackUser,
                                            tvCheckUpdate, tvLanguage, tvLogout, tvPrivacyPolicy, tvUserAgreement
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * User preferences are cleared in a coroutine, and the logout call and navigation run in the
     * same coroutine only after the clear finishes.
     */
    fun logout2() {
        // Resolved on the calling thread before the coroutine starts, so the coroutine only works
        // with the store it was given.
        val userPrefs = ActivityProvider.userPreferences(this)
        // GlobalScope is not tied to this activity, so the steps after finish() still run once the
        // screen is gone. Dispatchers.Main keeps stopService and navigation on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            ClearDataStore(userPrefs)()
            (ServiceFactory.getService(UserService::class.java) as UserService).logout()
            // CoreService logs in to IM and sets up calls only when it is created, so it stops here
            // and the next account's main screen starts it afresh.
            stopService(Intent(this@SettingActivity, CoreService::class.java))
            // The screen finishes before navigating. NEW_TASK combined with CLEAR_TASK then
            // removes every remaining activity in the task, so Back cannot return to a logged-in
            // screen.
            finish()
            val it = ARouter.getInstance().build("/login/LoginActivity")
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.navigation()
        }
    }

    companion object {
        const val initialCode = 0
    }
}
