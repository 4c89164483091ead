/*
 * CallEvent bundling three nullable DeviceFunctionInfo values for camera close, camera switch and
 * voice mute; any of them may be absent.
 */
package app.call.event

import com.torletor.logic.http.response.product.DeviceFunctionInfo

data class DeviceFunctionInfoResult(val cameraClose: DeviceFunctionInfo?, val cameraSwitch: DeviceFunctionInfo?, val voiceMute: DeviceFunctionInfo?) : CallEvent()
