/*
 * Wraps the profile API for the profile-edit and tag screens. Each method turns a JSONObject into
 * a JSON request body and returns the server's ApiResponse without a try/catch, so network
 * exceptions reach the caller. The name, intro, gender, age, height, avatar and tag updates all go
 * through the same updateProfile call.
 */
package app.remote

import app.api.ProfileApi
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.TagData
import com.torletor.logic.http.response.profile.ProfileAlbum
import com.torletor.logic.http.response.profile.ProfileDetail
import org.json.JSONObject

/**
 * Repository of the profile-edit screen (app.blacklist.EditPresenter): the user's own profile
 * detail, album upload and delete, and the profile/update fields; the tag screen's tag groups.
 */
class ProfileApiService {

    /**
     * Created on first use, then kept for this repository's life.
     */
    private val profileApi: ProfileApi by lazy { CoroutineUtils.createService(ProfileApi::class.java) }

    /**
     * The detail request carries no fields, so its body is an empty JSON object.
     */
    suspend fun getMyProfile(): ApiResponse<ProfileDetail> = profileApi.getProfileDetail(ImageLoader.newJsonObject().toJsonNode())

    suspend fun updateAlbum(body: JSONObject): ApiResponse<ProfileAlbum> = profileApi.uploadAlbum(body.toJsonNode())

    suspend fun deleteAlbum(body: JSONObject): ApiResponse<Unit> = profileApi.deleteAlbum(body.toJsonNode())

    /**
     * Only the caller's body decides which profile field changes.
     */
    suspend fun updateProfileName(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())

    suspend fun updateProfileIntro(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())

    suspend fun updateGender(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())

    suspend fun updateAge(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())

    suspend fun updateHeight(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())

    suspend fun updateAvatar(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())

    /**
     * Tag groups are read with an empty body.
     */
    suspend fun getTags(): ApiResponse<TagData> = profileApi.getTags(ImageLoader.newJsonObject().toJsonNode())

    suspend fun updateTags(body: JSONObject): ApiResponse<Unit> = profileApi.updateProfile(body.toJsonNode())
}
