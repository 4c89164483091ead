/*
 * Each constant matches one field of DeviceFunctionInfoResponse, in the same order.
 */
package com.torletor.logic.http.response.product

/**
 * 设备功能 (关闭摄像头、切换前后摄像头、麦克风)
 */
enum class DeviceFunctionEnum {
    CAMERA_CLOSE,
    CAMERA_SWITCH,
    VOICE_MUTE
}
