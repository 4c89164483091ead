package app.home

import com.torletor.main.CoreService
import app.prefs.CloseCameraAction
import app.prefs.MuteVoiceAction
import app.prefs.UseFrontCameraAction
import app.provider.ActivityProvider

class DeviceFunctionSyncer(
    private val service: CoreService
) {
    suspend fun run() {
        val response = service.callRepository.fetchDefault()

        // A failed request leaves all device preferences untouched.
        if (response.isSuccess) {
            val data = response.data

            // Flags only move toward disabled (front camera, camera on, voice on), so an enabled or
            // missing entry leaves the stored value unchanged.
            data?.cameraSwitch?.let { info ->
                if (!info.enable) UseFrontCameraAction(ActivityProvider.statusPreferences(service), true).execute()
            }
            data?.cameraClose?.let { info ->
                if (!info.enable) CloseCameraAction(ActivityProvider.statusPreferences(service), false).execute()
            }
            data?.voiceMute?.let { info ->
                if (!info.enable) MuteVoiceAction(ActivityProvider.statusPreferences(service), false).execute()
            }
        }
    }
}
