package presenter

import androidx.lifecycle.viewModelScope
import app.call.list.StateViewModel
import app.call.util.ApiCallWrapper
import app.profile.action.ClearAction
import app.profile.action.TagRequest
import app.profile.action.UpdateTagList
import app.remote.ImageLoader
import app.remote.ProfileApiService
import kotlinx.coroutines.launch
import org.json.JSONArray
import state.TagApplyResult
import state.TagList

/**
 * View model of the tag screen (TagActivity): ClearAction loads the tag groups (ProfileApi
 * profile/tags, TagList), UpdateTagList saves the picked tag ids (profile/update, TagApplyResult).
 */
class TagPresenter : StateViewModel() {

    private val repository = ProfileApiService()

    fun dispatch(request: TagRequest) {
        viewModelScope.launch {
            when (request) {
                is ClearAction -> {
                    // A failed load leaves the list empty.
                    val result = ApiCallWrapper.safeCall { repository.getTags() }
                    result.data?.let { processState(TagList(it.list)) }
                }
                is UpdateTagList -> {
                    val body = ImageLoader.newJsonObject().put("tags", JSONArray(request.selectedTags))
                    processState(TagApplyResult(ApiCallWrapper.safeCall { repository.updateTags(body) }.isSuccess))
                }
            }
        }
    }
}
