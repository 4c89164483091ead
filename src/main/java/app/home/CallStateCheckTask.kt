/*
 * Runs the bootstrap's Agora and telephone initialisation for the given service.
 */
package app.home

import com.torletor.main.CoreService
import app.notification.TelephoneBootstrap

class CallStateCheckTask(
    private val service: CoreService
) {
    suspend fun run() {
        TelephoneBootstrap.initAgoraAndTelephone(service)
    }
}
