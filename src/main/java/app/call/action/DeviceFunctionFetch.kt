/*
 * Loads the device function switches and sends them as one DeviceFunctionInfoResult event.
 */
package app.call.action

import app.call.event.DeviceFunctionInfoResult
import com.torletor.logic.http.response.product.DeviceFunctionInfoResponse

/**
 * 定制： 设备功能
 */
suspend fun CallViewModel.fetchDeviceFunctions() {
    // Null data gives an event with all three fields null, and data of any other type throws on
    // this cast.
    val info = deviceApi.getDeviceFunctionInfo().data as DeviceFunctionInfoResponse?
    sendEvent(
        DeviceFunctionInfoResult(
            info?.cameraClose,
            info?.cameraSwitch,
            info?.voiceMute
        )
    )
}
