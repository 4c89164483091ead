package com.torletor.main

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The signed-in user's background service, started by the main screen: its [scope] runs the
 * app/home jobs (IM and call state, config, countdown, heart poll, strategy calls) for as long as
 * the service lives.
 */
class CoreService : Service() {

    companion object {
        /** Read by callers to make sure this class is initialised before they use the service. */
        @JvmField
        var initialFlag = 0
    }

    /** Lives from onCreate to onDestroy; one failing job does not cancel the others. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Restarted by the system with its last intent dropped, since the jobs reload their state.
        return START_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
