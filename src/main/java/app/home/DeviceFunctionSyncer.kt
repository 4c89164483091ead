package app.home

import com.torletor.main.CoreService
import app.storage.PreferenceStores

class DeviceFunctionSyncer(
    private val service: CoreService
) {
    suspend fun run() {
        val response = service.callRepository.fetchDefault()

        // A failed request leaves all device preferences untouched.
        if (response.isSuccess) {
            val data = response.data

            // Flags only move toward disabled, so an enabled or missing entry leaves the stored
            // value unchanged.
            data?.cameraSwitch?.let { info ->
                if (!info.enable) PreferenceStores.deviceStore(service).hideCameraSwitch = true
            }
            data?.cameraClose?.let { info ->
                if (!info.enable) PreferenceStores.deviceStore(service).cameraCloseEnabled = false
            }
            data?.voiceMute?.let { info ->
                if (!info.enable) PreferenceStores.deviceStore(service).voiceMuteEnabled = false
            }
        }
    }
}
