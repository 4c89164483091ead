package app.call.event

import com.torletor.logic.http.response.call.FakeVideoInfo

/**
 * The fake video the call plays instead of a real peer.
 */
data class FakeVideoData(val fakeVideoInfo: FakeVideoInfo) : ActionResult()
