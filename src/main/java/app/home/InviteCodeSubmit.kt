/*
 * Wraps one invite code in a fresh JSON object under the key invite_code and posts it with
 * postJsonCallW1 over the service's sessionStore, inside execute.
 */
package app.home

import com.torletor.main.CoreService
import app.remote.ImageLoader
import app.call.util.execute
import app.remote.postJsonCallW1

/**
 * Sends [inviteCode] to the server; the response is ignored.
 */
class InviteCodeSubmit(private val service: CoreService, private val inviteCode: String) {
    suspend fun run() {
        val holder = service.sessionStore
        val json = ImageLoader.newJsonObject().apply {
            put("invite_code", inviteCode)
        }
        execute { postJsonCallW1(holder, json) }
    }
}
