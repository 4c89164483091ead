package app.remote

import app.api.ToolApi
import app.call.util.CoroutineUtils

/**
 * Repository of the tool API (translate).
 */
class RemoteSession {
    val toolApi: Lazy<ToolApi> = lazy { CoroutineUtils.createService(ToolApi::class.java) }
}
