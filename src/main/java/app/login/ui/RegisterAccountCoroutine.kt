/*
 * Registers a new account as a suspend function run on a coroutine scope. It emits a busy state,
 * uploads the avatar under a name built from the register mark, and posts the profile fields as
 * JSON through the call wrapper. Then it clears the busy state and emits either the returned
 * profile or the failure message, all through the view model's emit.
 */
package app.login.ui

import com.torletor.logic.http.response.account.AccountProfileInfo
import com.torletor.logic.http.response.tool.UploadResult
import app.call.util.ApiCallWrapper
import app.login.model.Gender
import app.remote.toJsonNode
import app.remote.UploadService
import app.state.ProfileFailure
import app.state.ProfileSuccess
import app.state.RegisteringState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 注册提交协程：上传头像，提交注册资料，并按结果发出注册状态。
 */
class RegisterAccountCoroutine(
    private val repository: RegisterViewModel,
    private val avatarFile: File,
    private val registerMark: String,
    private val nickname: String,
    private val likeGender: Gender,  // 交友偏好
    private val gender: Gender       // 我的性别
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.emit(RegisteringState(true))

        // 1. 上传头像
        val fileName = "$registerMark.${avatarFile.extension}"
        val uploadResult = UploadService.uploadImage(avatarFile, fileName)
        // A failed upload, or any result other than Success, leaves avatarUrl null, and
        // registration still goes ahead with that null avatar.
        val avatarUrl = (uploadResult as? UploadResult.Success)?.fileUrl

        // 2. 提交注册资料
        val api = repository.accountApi
        val registerParams = JSONObject().apply {
            put("register_mark", registerMark)
            put("name", nickname)
            put("avatar", avatarUrl)
            put("gender", gender.value)
            put("like_gender", likeGender.value)
        }
        val registerResult = ApiCallWrapper.call {
            api.register(registerParams.toJsonNode())
        }

        // The busy flag is cleared before either outcome is emitted, so observers see loading end
        // and then the result.
        repository.emit(RegisteringState(false))
        if (registerResult.isSuccess) {
            val data = registerResult.data!! as AccountProfileInfo
            repository.emit(ProfileSuccess(data))
        } else {
            repository.emit(ProfileFailure(registerResult.msg))
        }
    }
}
