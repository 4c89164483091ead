/*
 * Device result pairing a success flag with non-null function info.
 */
package app.result2

import com.torletor.logic.http.response.product.DeviceFunctionInfo

data class UnlockDeviceFunctionResult(
    val result: Boolean,
    val info: DeviceFunctionInfo
):DeviceResult()
