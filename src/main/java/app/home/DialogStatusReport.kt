/*
 * Builds a JSON body that names a dynamic dialog and says whether it was shown and why, then posts
 * it with jsonRequestKB over the service's secondaryBuffer inside execute.
 */
package app.home

import com.torletor.http.ApiResponse
import com.torletor.main.CoreService
import com.torletor.message.custom.notify.DynamicDialogNotify
import app.remote.jsonRequestKB
import app.call.util.execute
import app.remote.ImageLoader

/**
 * Reports whether the dynamic dialog of [notify] was shown, together with the reason.
 */
class DialogStatusReport(private val service: CoreService, private val notify: DynamicDialogNotify, private val isShow: Boolean, private val reason: String) {
    suspend fun run() {
        val api = service.secondaryBuffer
        // checkNotNull throws IllegalStateException when the notify has no dialogId, so no report
        // is built for such a dialog.
        val dialogId = checkNotNull(notify.dialogId)
        val json = ImageLoader.newJsonObject().apply {
            put("dialog_id", dialogId)
            put("is_show", isShow)
            put("reason", reason)
        }
        val result = execute { jsonRequestKB(api, json) } as ApiResponse<*>
    }
}
