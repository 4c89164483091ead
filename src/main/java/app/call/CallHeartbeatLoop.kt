/*
 * Posts an empty heartbeat request every 2 seconds. `callState` is rechecked on each pass, so the
 * loop ends once it is no longer 1.
 */
package app.call

import app.remote.toJsonNode
import app.call.util.ApiCallWrapper
import app.remote.ImageLoader
import kotlinx.coroutines.delay

/**
 * 通话状态为 1 时，每 2 秒上报一次
 */
suspend fun CallHeartbeatLoop() {
    while (callState == 1) {
        ApiCallWrapper.call { apiHolder
            .callApi.prepareHeart(
                ImageLoader.newJsonObject(

                ).toJsonNode()
            ) }
        delay(2000L)
    }
}
