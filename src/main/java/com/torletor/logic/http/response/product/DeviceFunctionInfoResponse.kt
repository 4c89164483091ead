/*
 * Carries the state of the camera close, camera switch and voice mute functions; any entry may be
 * null.
 */
package com.torletor.logic.http.response.product

import app.annotations.FieldName

data class DeviceFunctionInfoResponse(
    @FieldName("camera_close")
    val cameraClose: DeviceFunctionInfo?,
    @FieldName("camera_switch")
    val cameraSwitch: DeviceFunctionInfo?,
    @FieldName("voice_mute")
    val voiceMute: DeviceFunctionInfo?
)
