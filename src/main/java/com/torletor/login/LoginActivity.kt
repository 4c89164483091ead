/*
 * Runs the login screen. It wires the account and visitor buttons, shows or hides a loading dialog
 * on view model events, builds the policy line with two clickable spans, and plays a muted,
 * looping raw video behind the screen. A Google sign-in result returns through onActivityResult
 * with signInRequestCode, and its ID token goes to the view model as a GoogleTokenAction.
 * onDestroy releases the player and signs the Google client out.
 */
package com.torletor.login

import app.login.action.GoogleTokenAction
import app.login.action.LoginAction
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.login.ui.AgreementSpan
import app.login.ui.ConsentFlow
import app.login.ui.GoogleSignInClientFactory
import app.login.ui.LoginClickListener
import app.login.ui.LoginViewModel
import app.player.PlayerManager
import app.scheduler.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.parax.chat.maker.lite.databinding.ActivityAppLoginBinding
import navigation.PayLoader
import navigation.show
import ext.setupTransparentStatusBar

/**
 * Registers this screen under this path so ARouter can open it by path.
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseModelActivity<ActivityAppLoginBinding, LoginViewModel>() {
    companion object {
        /**
         * Exposes defaultFlag to Java as a plain static field.
         */
        @JvmField
        val defaultFlag = 0
    }

    /**
     * One dialog instance is shared by the event observer, the sign-in handler and the sign-in
     * error path.
     */
    val loadingDialog = PayLoader()

    private val playerHolder = lazy {
        PlayerManager(this)
    }

    /**
     * Created on first access with no locking, with the factory as the initializer.
     */
    val googleSignInClientHolder = lazy(LazyThreadSafetyMode.NONE, GoogleSignInClientFactory(this))

    private val termsClickListener = AgreementSpan(this, 0)

    private val privacyClickListener = AgreementSpan(this, 1)

    override fun createViewBinding(inflater: LayoutInflater): ActivityAppLoginBinding {
        val viewBinding = ActivityAppLoginBinding.inflate(inflater)
        return viewBinding
    }

    override fun initViews() {
        viewBinding.flTitle.setupTransparentStatusBar(this)
        viewBinding.btnAccountLogin.setOnClickListener(LoginClickListener(this, 0))
        viewBinding.btnVisitorLogin.setOnClickListener(LoginClickListener(this, 1))
        viewModel.observeEvent {
            when (it) {
                LoginEvent.LoadingEvent -> {
                    loadingDialog.show(this) {

                    }
                }

                LoginEvent.DismissDialogEvent -> {
                    loadingDialog.dismiss()
                }
            }
        }
        val agreementText = getString(R.string.sign_notice)
        // Example: for "Agree to %s and %s" with terms "terms", startIndex is 9, the last "%s" is
        // at 16, and endIndex is 14.
        val startIndex = agreementText.indexOf("%s")
        // the first "%s" is replaced by the terms text before the second one, hence the shift
        val endIndex = agreementText.lastIndexOf("%s") - 2
        val terms = getString(R.string.str_terms_service)
        val privacy = getString(R.string.str_privacy_policy)
        val str = String.format(agreementText, terms.lowercase(), privacy.lowercase())
        val spannable = SpannableString(str)
        // 为每个需要点击的文本添加独立的事件
        spannable.setSpan(termsClickListener, startIndex, startIndex + terms.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The privacy span starts at 14 + 5 = 19, where the second argument lands in "Agree to
        // terms and privacy". It then runs to the end of the string, so the notice should end with
        // the privacy text.
        spannable.setSpan(privacyClickListener, endIndex + terms.length, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 将点击文本设置到TextView中
        viewBinding.tvPolicy.text = spannable
        // 确保TextView可以响应点击事件
        viewBinding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        // Reading value creates the PlayerManager here. onDestroy reuses this same instance.
        playerHolder.value.apply {
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                    .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.login_video)))
            player.setMediaSource(mediaSource)
            // Repeats the single login video without end, and volume 0 keeps it silent.
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.prepare()
            setupTextureView(viewBinding.textureView)
            player.volume = 0f
        }
        viewModel.sendAction(LoginAction.INIT)
        // ConsentFlow runs on the UI queue after initViews returns, not during setup.
        viewBinding.root.post(ConsentFlow(this))
    }

    /**
     * Dismisses the loader first, so it closes whether or not a token is present.
     */
    fun handleSignInAccount(account: GoogleSignInAccount) {
        loadingDialog.dismiss()
        if (account.idToken.isNullOrEmpty()) {
            ToastHelper.show(this, "Google token is null")
            return
        }
        // The token cannot be null here because of the check above.
        viewModel.sendAction(GoogleTokenAction(account.idToken!!))
    }

    // SignIn
    val signInRequestCode = 5143

    /**
     * Only results carrying signInRequestCode are handled; other results reach only super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, and that sends control to the
                // catch block.
                val account = task.getResult(ApiException::class.java)
                // Handle the account
                handleSignInAccount(account)
            } catch (e: ApiException) {
                // Handle error
                loadingDialog.dismiss()
                ToastHelper.show(this, "${e.statusMessage}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources when the screen goes away.
        playerHolder.value.release()
        googleSignInClientHolder.value.signOut()
    }
}
