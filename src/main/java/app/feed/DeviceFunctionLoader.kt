/*
 * Loads device function info and always forwards a DeviceFunctionInfoResult to the view model.
 */
package app.feed

import app.result2.DeviceFunctionInfoResult

class DeviceFunctionLoader(private val viewModel: FeedViewModel) {

    suspend fun load() {
        val repository = viewModel.productRepository

        val result = repository.deviceFunctionInfo()

        val data = result.data

        // When data is null, all three fields are passed as null rather than skipping the update.
        val updateEvent = DeviceFunctionInfoResult(
            data?.cameraClose,
            data?.cameraSwitch,
            data?.voiceMute
        )

        viewModel.processState(updateEvent)
    }
}
