/*
 * Device result bundling three function entries, each of which may be null.
 */
package app.result2

import com.torletor.logic.http.response.product.DeviceFunctionInfo

data class DeviceFunctionInfoResult(
    val cameraClose: DeviceFunctionInfo?,   // 摄像头
    val cameraSwitch: DeviceFunctionInfo?,  // 翻转摄像头
    val voiceMute: DeviceFunctionInfo?      // 静音
): DeviceResult()
