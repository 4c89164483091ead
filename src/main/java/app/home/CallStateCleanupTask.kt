/*
 * Runs the same Agora and telephone initialisation as the check task for the given service.
 */
package app.home

import com.torletor.main.CoreService
import app.notification.TelephoneBootstrap

class CallStateCleanupTask(
    private val service: CoreService
) {
    suspend fun run() {
        TelephoneBootstrap.initAgoraAndTelephone(service)
    }
}
