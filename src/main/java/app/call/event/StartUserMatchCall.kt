/*
 * ActionResult starting a match call; only fakeVideoInfo is nullable, while channel, token and
 * remoteId are required.
 */
package app.call.event

import com.torletor.logic.http.response.call.FakeVideoInfo

data class StartUserMatchCall(val channel: String, val token: String, val remoteId: Long, val fakeVideoInfo: FakeVideoInfo?) : ActionResult()
