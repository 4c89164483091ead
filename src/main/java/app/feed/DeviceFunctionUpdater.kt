/*
 * Sends an unlock request for one device function, identified by its id in a JSON body, and
 * reports the outcome to the view model.
 */
package app.feed

import app.remote.ImageLoader
import app.result2.UnlockDeviceFunctionResult
import com.torletor.logic.http.response.product.DeviceFunctionInfo

class DeviceFunctionUpdater(private val viewModel: FeedViewModel, private val info: DeviceFunctionInfo) {

    suspend fun load() {
        val repository = viewModel.productRepository

        val id = info.id
        val json = ImageLoader.newJsonObject()
        json.put("id", id)

        val response = repository.unlockDeviceFunction(json)

        // The success flag is paired with the original info, not with data from the response.
        val updateEvent = UnlockDeviceFunctionResult(response.isSuccess, info)

        viewModel.processState(updateEvent)
    }
}
