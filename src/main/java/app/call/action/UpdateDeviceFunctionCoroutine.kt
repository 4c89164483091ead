/*
 * Unlocks a device function by its id through deviceApi, then always posts an
 * UnlockDeviceFunctionResult with the success flag and the DeviceFunctionInfo it was given.
 */
package app.call.action

import app.result2.UnlockDeviceFunctionResult
import com.torletor.logic.http.response.product.DeviceFunctionInfo

internal class UpdateDeviceFunctionCoroutine(
    private val viewModel: CallViewModel,
    private val deviceFunction: DeviceFunctionInfo
) {
    suspend fun run() {
        val response = viewModel.deviceApi.unlockDeviceFunction(deviceFunction.id)
        response.let {
            viewModel.processState(
                UnlockDeviceFunctionResult(
                    result = it.isSuccess,
                    deviceFunction
                )
            )
        }
    }
}
