package app.feed

import androidx.lifecycle.viewModelScope
import action.LoadAnchorDetail
import app.call.list.StateViewModel
import app.event.BlockEvent
import app.event.FollowEvent
import app.event.ReportUser
import app.event.UnfollowEvent
import app.remote.ApiHolderB
import app.result2.AnchorInfo
import app.result2.ReportUserResult
import com.torletor.home.AlbumType
import com.torletor.logic.http.response.user.UserDetail
import kotlinx.coroutines.launch
import repo.BehaviorRepository
import request.RequestBase

/**
 * View model of the anchor page (AnchorDetailActivity): loads the anchor's detail and sends the
 * page's like, unlike, block and report; each outcome goes out as a state (app.result2) that
 * AnchorDetailEventHandler shows.
 */
class AnchorDetailViewModel : StateViewModel() {

    /** The user API (the anchor's detail). */
    val apiB = ApiHolderB()

    /** The behavior API (like, unlike, block, report). */
    val settings = lazy { BehaviorRepository() }

    /** The anchor whose page this is, set by the first load. */
    var anchorId = 0L

    private var userDetailObserver: ((UserDetail?) -> Unit)? = null

    fun onEvent(request: RequestBase) {
        when (request) {
            is FollowEvent -> viewModelScope.launch { LikeUserAction(this@AnchorDetailViewModel, request.anchorId)() }
            is UnfollowEvent -> viewModelScope.launch { UnlikeUserAction(this@AnchorDetailViewModel, request.anchorId)() }
            is BlockEvent -> viewModelScope.launch { VerifyStatusAction(this@AnchorDetailViewModel, request.anchorId)() }
        }
    }

    /** Loads the anchor's detail: its AnchorInfo state, and the detail handed to the observer. */
    fun dispatch(request: LoadAnchorDetail) {
        anchorId = request.anchorId
        viewModelScope.launch {
            LoadUserDetailAction(this@AnchorDetailViewModel, request.anchorId)()
        }
    }

    /** [observer] gets each detail loaded from now on (null for a failed load). */
    fun observeUserDetail(observer: (UserDetail?) -> Unit) {
        userDetailObserver = observer
        launchAction { state ->
            if (state is AnchorInfo) {
                userDetailObserver?.invoke(state.anchorInfo)
            }
        }
    }

    /**
     * The like button ([albumType] LIKE) likes the anchor, the unlike button (DIS_LIKE) takes the
     * like back; [isAdd] false turns either around.
     */
    fun fire(albumType: AlbumType, isAdd: Boolean) {
        val like = (albumType == AlbumType.LIKE) == isAdd
        onEvent(if (like) FollowEvent(anchorId) else UnfollowEvent(anchorId))
    }

    /** Reports the anchor with the reason chosen; the outcome goes out as ReportUserResult. */
    fun reportUser(report: ReportUser) {
        viewModelScope.launch {
            val response = settings.value.reportUser(report.peerId, report.reportType)
            processState(ReportUserResult(response.isSuccess))
        }
    }
}
