package app.login.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api.AccountApi
import app.call.util.CoroutineUtils
import app.login.model.Gender
import app.state.ProfileFailure
import app.state.ProfileSuccess
import app.state.StatusEvent
import app.state.ToastEvent
import com.torletor.logic.http.response.account.AccountProfileInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of RegisterActivity: registers the account (RegisterAccountCoroutine) and hands the
 * states to the page (a failure as a toast), and the new account to the result observer.
 */
class RegisterViewModel(application: Application) : AndroidViewModel(application) {

    val accountApi: AccountApi by lazy { CoroutineUtils.createService(AccountApi::class.java) }

    private var stateObserver: ((StatusEvent) -> Unit)? = null

    private var resultObserver: ((AccountProfileInfo) -> Unit)? = null

    fun observeState(observer: (StatusEvent) -> Unit) {
        stateObserver = observer
    }

    fun observeResult(observer: (AccountProfileInfo) -> Unit) {
        resultObserver = observer
    }

    /** [gender] is the user's own gender, [likeGender] the one they want to meet. */
    fun register(nickname: String, gender: Gender, likeGender: Gender, avatarFile: File, registerMark: String) {
        viewModelScope.launch {
            RegisterAccountCoroutine(this@RegisterViewModel, avatarFile, registerMark, nickname, likeGender, gender).invoke(this)
        }
    }

    suspend fun emit(state: StatusEvent) = withContext(Dispatchers.Main) {
        when (state) {
            is ProfileFailure -> stateObserver?.invoke(ToastEvent(state.error))
            is ProfileSuccess -> {
                stateObserver?.invoke(state)
                resultObserver?.invoke(state.response)
            }
            else -> stateObserver?.invoke(state)
        }
    }
}
