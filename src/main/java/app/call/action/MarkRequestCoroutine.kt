/*
 * Posts a mark for a call as a JSON body with project, id, maid and marks_type, then emits
 * MarksRefreshed once the request call returns.
 */
package app.call.action

import app.call.event.CallEndedResult as MarksRefreshed
import app.remote.ImageLoader.newJsonObject as createParams
import app.call.action.CallResultViewModel as ApiResult

/**
 * 提交标记请求，完成后通知刷新
 */
suspend fun ApiResult.markRequest(id: Long, project: String, maid: String, marksType: Int) {
    api.markRequestCall(createParams().also {
        it.put("project", project)
        it.put("id", id)
        it.put("maid", maid)
        it.put("marks_type", marksType)
    })
    processState(MarksRefreshed)
}
