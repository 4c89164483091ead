/*
 * Initialises telephony, then restarts the shared call timer job in the service scope.
 */
package app.home

import com.torletor.main.CoreService
import app.notification.CallStateCheckJob
import app.notification.CallTimerTask
import app.notification.TelephoneBootstrap
import kotlinx.coroutines.launch

class CallStateRefresher(
    private val service: CoreService
) {
    suspend fun run() {
        TelephoneBootstrap.initialize(service)
        // The stored job is cancelled before it is replaced, so an older timer does not keep
        // running beside the new one.
        CallStateCheckJob.callTimerJob?.cancel()
        CallStateCheckJob.callTimerJob = service.scope.launch { CallTimerTask(service).run() }
    }
}
