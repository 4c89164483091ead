package app.call.action

import app.call.event.MarksRefreshed
import app.util.createParams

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
    // The refresh is signalled without checking the mark request's result.
    processState(MarksRefreshed)
}
