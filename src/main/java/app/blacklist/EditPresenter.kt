/*
 * Lets a screen edit the user's own profile: reload it, add or delete album images and videos, and
 * change nickname, introduction, gender, age, height and avatar. Every public entry point ends in
 * handleEvent, which matches the action type and starts a coroutine in viewModelScope. Each
 * coroutine sends a JSON body through ProfileApiService inside ApiCallWrapper.execute, checks
 * isSuccess and reports the outcome only by passing a state object to processState. The album and
 * avatar flows first upload the file through UploadService and wrap the whole sequence in a
 * LoadingState(true)/LoadingState(false) pair.
 */
package app.blacklist

import androidx.lifecycle.viewModelScope
import app.call.list.StateViewModel
import app.call.util.ApiCallWrapper
import app.call.util.execute
import app.profile.action.Action
import app.profile.action.DeleteAlbum as DeleteAlbumAction
import app.profile.action.UpdateIntroduction as EditIntroRequest
import app.profile.action.UpdateName as EditNameRequest
import app.profile.action.RefreshAction
import app.profile.action.UpdateAge as UpdateAgeAction
import app.profile.action.UpdateAlbum as UpdateAlbumAction
import app.profile.action.UpdateAvatar as UpdateAvatarAction
import app.profile.action.UpdateGender as UpdateGenderAction
import app.profile.action.UpdateHeight as UpdateHeightAction
import app.remote.ProfileApiService
import app.remote.UploadService
import com.torletor.logic.http.response.tool.UploadResult
import kotlinx.coroutines.launch
import app.call.list.UiState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import state.DeleteAlbumState
import state.LoadingState
import state.MyProfileState
import state.UpdateAgeState
import state.UpdateAlbumState
import state.UpdateAvatarState
import state.UpdateGenderState
import state.UpdateHeightState
import state.UpdateIntroState
import state.UpdateNickNameState
import util.JsonParams

/**
 * Holds no profile data itself; callers learn about results only through the state objects handed
 * to the inherited processState.
 */
class EditPresenter : StateViewModel() {

    /**
     * Created with the presenter and used by every branch of handleEvent.
     */
    private val repository: ProfileApiService = ProfileApiService()

    /**
     * send and dispatch do the same thing; both forward the action unchanged.
     */
    fun send(action: Action) = handleEvent(action)

    fun dispatch(action: Action) = handleEvent(action)

    /**
     * Wraps the raw string in the name action, so it takes the same path as an action passed to
     * send.
     */
    fun editNick(name: String) = handleEvent(EditNameRequest(name))

    fun editIntro(introduction: String) = handleEvent(EditIntroRequest(introduction))

    /**
     * Returns as soon as the coroutine is launched. Nothing cancels earlier calls, so two quick
     * actions run at the same time and their states can arrive in either order. An action type
     * with no branch here is ignored.
     */
    fun handleEvent(action: Action) {
        when (action) {
            is RefreshAction -> {
                viewModelScope.launch {
                    val result = ApiCallWrapper.execute{
                        repository.getMyProfile()
                    }
                    val data = result.data
                    // Only success is reported. A failed refresh emits nothing, so the last
                    // profile state the screen received stays in place.
                    when {
                        result.isSuccess -> {
                            processState(MyProfileState(data))
                        }
                    }
                }
            }

            is UpdateAlbumAction -> {
                viewModelScope.launch {
                    val isVideo = action.isVideo
                    // Raised before the upload and lowered by the final processState in this
                    // coroutine, so the indicator covers both the upload and the album update.
                    processState(LoadingState(true))
                    // 先上传文件获取到文件Key
                    val file = action.file
                    val fileName = file.name
                    // The action's isVideo flag picks the upload call and is also sent as is_video
                    // below, so the two always agree.
                    val uploadTask = if (!isVideo) {
                        UploadService.uploadImage(file, fileName)
                    } else {
                        UploadService.uploadVideo(file, fileName)
                    }
                    when (uploadTask) {
                        is UploadResult.Success -> {
                            // 上传成功
                            val fileKey = uploadTask.fileKey ?: ""
                            // The upload's fileKey, not its URL, is sent as url. A missing key
                            // becomes an empty string and is still sent.
                            val json = JsonParams.create().apply {
                                put("url", fileKey)
                                put("is_video", isVideo)
                            }
                            val result = ApiCallWrapper.execute{
                                repository.updateAlbum(json)
                            }
                            val data = result.data
                            when {
                                result.isSuccess -> {
                                    // A failed album update is reported as a null state, as is
                                    // the upload step failing.
                                    processState(UpdateAlbumState(data))
                                }
                                else -> {
                                    processState(UpdateAlbumState(null))
                                }
                            }
                        }
                        is UploadResult.Failure -> {
                            // 上传失败
                            processState(UpdateAlbumState(null))
                        }
                    }
                    // Reached after the success branch and after the Failure branch alike, so the
                    // loading indicator is cleared whether the upload or the album update failed.
                    processState(LoadingState(false))
                }
            }

            is DeleteAlbumAction -> {
                viewModelScope.launch {
                    // The server call names the item by its resourceId together with whether it is
                    // a video.
                    val id = action.album.resourceId
                    val isVideo = action.album.isVideo
                    val json = JsonParams.create().apply {
                        put("resource_id", id)
                        put("is_video", isVideo)
                    }
                    val result = ApiCallWrapper.execute {
                        repository.deleteAlbum(json)
                    }
                    when {
                        // On success the state carries the album object from the action, not
                        // server data, so the screen can drop that exact item. A failed delete
                        // emits nothing.
                        result.isSuccess -> {
                            processState(DeleteAlbumState(action.album))
                        }
                    }
                }
            }

            is EditNameRequest -> {
                // This branch and the intro, gender, age and height branches share one pattern: a
                // single-field JSON body, then a state holding true on success and false on any
                // failure.
                viewModelScope.launch {
                    val name = action.name
                    val json = JsonParams.create().apply {
                        // The body's key is nick_name, though the action field is name.
                        put("nick_name", name)
                    }
                    val result = ApiCallWrapper.execute {
                        repository.updateProfileName(json)
                    }
                    when {
                        result.isSuccess -> {
                            processState(UpdateNickNameState(true))
                        }
                        else -> {
                            processState(UpdateNickNameState(false))
                        }
                    }
                }
            }

            is EditIntroRequest -> {
                viewModelScope.launch {
                    val intro = action.introduction
                    val json = JsonParams.create().apply {
                        put("introduction", intro)
                    }
                    val result = ApiCallWrapper.execute {
                        repository.updateProfileIntro(json)
                    }
                    when {
                        result.isSuccess -> {
                            processState(UpdateIntroState(true))
                        }
                        else -> {
                            processState(UpdateIntroState(false))
                        }
                    }
                }
            }

            is UpdateGenderAction -> {
                viewModelScope.launch {
                    val gender = action.gender
                    val json = JsonParams.create().apply {
                        // The body carries the gender's value property, not the gender object
                        // itself.
                        put("gender", gender.value)
                    }
                    val result = ApiCallWrapper.execute {
                        repository.updateGender(json)
                    }
                    when {
                        result.isSuccess -> {
                            processState(UpdateGenderState(true))
                        }
                        else -> {
                            processState(UpdateGenderState(false))
                        }
                    }
                }
            }

            is UpdateAgeAction -> {
                viewModelScope.launch {
                    val age = action.age
                    val json = JsonParams.create().apply {
                        // The age is put into the body as-is; this branch does no range check.
                        put("age", age)
                    }
                    val result = ApiCallWrapper.execute {
                        repository.updateAge(json)
                    }
                    when {
                        result.isSuccess -> {
                            processState(UpdateAgeState(true))
                        }
                        else -> {
                            processState(UpdateAgeState(false))
                        }
                    }
                }
            }

            is UpdateHeightAction -> {
                viewModelScope.launch {
                    val height = action.height
                    val json = JsonParams.create().apply {
                        // As with age, the height goes into the body unchanged.
                        put("height", height)
                    }
                    val result = ApiCallWrapper.execute {
                        repository.updateHeight(json)
                    }
                    when {
                        result.isSuccess -> {
                            processState(UpdateHeightState(true))
                        }
                        else -> {
                            processState(UpdateHeightState(false))
                        }
                    }
                }
            }

            is UpdateAvatarAction -> {
                viewModelScope.launch {
                    val avatarFile = action.avatarFile
                    // Paired with the LoadingState(false) at the end of this coroutine, just as in
                    // the album flow.
                    processState(LoadingState(true))
                    val fileName = avatarFile.name
                    // An avatar is always uploaded as an image, and the file's own name is used as
                    // the upload name.
                    val uploadTask = UploadService.uploadImage(avatarFile, fileName)
                    when (uploadTask) {
                        is UploadResult.Success -> {
                            // 上传成功
                            val fileUrl = uploadTask.fileUrl
                            val json = JsonParams.create().apply {
                                // Unlike the album flow, which sends fileKey, this sends the
                                // upload's fileUrl.
                                put("avatar", fileUrl)
                            }
                            val result = ApiCallWrapper.execute {
                                repository.updateAvatar(json)
                            }
                            when {
                                result.isSuccess -> {
                                    processState(UpdateAvatarState(true))
                                }
                                else -> {
                                    // A failed profile update and a failed upload both emit
                                    // UpdateAvatarState(false), so the screen cannot tell them
                                    // apart.
                                    processState(UpdateAvatarState(false))
                                }
                            }
                        }
                        is UploadResult.Failure -> {
                            // 上传失败
                            processState(UpdateAvatarState(false))
                        }
                    }
                    // Reached after either upload outcome, so the loading indicator is always
                    // cleared once the avatar flow finishes.
                    processState(LoadingState(false))
                }
            }
        }
    }
}
