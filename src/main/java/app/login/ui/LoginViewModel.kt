package app.login.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.login.action.GoogleTokenAction
import app.login.action.LoginAction
import app.scheduler.ToastHelper
import app.session.userStore
import app.state.ConfigEvent
import app.state.LoggingState
import app.state.LoginConfigState
import app.state.LoginFailure
import app.state.LoginSuccess
import com.torletor.login.LoginActivity
import com.torletor.login.LoginEvent
import config.PayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ActivityTracker
import router.navigate

/**
 * View model of LoginActivity: runs the login actions and turns their states into what the user
 * sees. A registered account's token and uid are stored and the main screen opens; a new one goes
 * on to register with the server's register mark.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    val accountRepository = lazy { LoginRepository() }

    val configRepository = accountRepository

    private var eventObserver: ((LoginEvent) -> Unit)? = null

    fun observeEvent(observer: (LoginEvent) -> Unit) {
        eventObserver = observer
    }

    fun sendAction(action: LoginAction) {
        dispatch(action)
    }

    fun dispatch(action: LoginAction) {
        viewModelScope.launch {
            when (action) {
                LoginAction.INIT -> fetchGlobalConfig(this@LoginViewModel)
                is LoginAction.DeviceLogin -> codeLogin(this@LoginViewModel, action.deviceId)
                is GoogleTokenAction -> passwordLogin(this@LoginViewModel, action.idToken)
            }
        }
    }

    suspend fun emit(state: ConfigEvent) = withContext(Dispatchers.Main) {
        val context = getApplication<Application>()
        when (state) {
            is LoggingState -> eventObserver?.invoke(
                if (state.isLogging) LoginEvent.LoadingEvent else LoginEvent.DismissDialogEvent
            )

            is LoginSuccess -> {
                val info = state.response.userInfo
                if (state.response.isRegister && info != null) {
                    userStore(context).setToken(info.token)
                    userStore(context).setUid(info.id)
                    userStore(context).setRole(info.role)
                    navigate(PayConfig.routePath)
                } else {
                    navigate("/login/RegisterActivity", Bundle().apply {
                        putString("register_mark", state.response.registerMark)
                    })
                }
                // The login screen always closes after a result, on both paths.
                ActivityTracker.activities.filterIsInstance<LoginActivity>().forEach { it.finish() }
            }

            is LoginFailure -> ToastHelper.show(context, state.error)

            // config/global's display_google_login: a hidden Google button frees its space.
            is LoginConfigState -> ActivityTracker.activities.filterIsInstance<LoginActivity>().forEach {
                it.viewBinding.btnAccountLogin.visibility = if (state.showGoogleLogin) View.VISIBLE else View.GONE
            }

            else -> Unit
        }
    }
}
