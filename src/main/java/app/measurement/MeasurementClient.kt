/*
 * Turns Android's MeasurementManager callback calls into suspend functions. Each call hands the
 * manager an executor and a ContinuationReceiver that wraps the suspended coroutine, which serves
 * as the OutcomeReceiver the manager reports to. h returns the API status. m registers an
 * attribution source, and n registers a trigger. All three require the caller to hold the
 * attribution permission.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import androidx.camera.extensions.internal.sessionprocessor.c_2
import i.CallbackExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import y0.ContinuationReceiver

class MeasurementClient(context: Context) : c_2() {
    /**
     * getSystemService returns null where the measurement service is unavailable, and !! then
     * throws at construction.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

    @RequiresPermission(value="android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun h(): Int {
        return suspendCancellableCoroutine<Int> { cont ->
            manager.getMeasurementApiStatus(
                CallbackExecutor(3),
                ContinuationReceiver(cont)
            )
        }
    }

    @RequiresPermission(value="android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun m(attributionSource: Uri, inputEvent: InputEvent?) {
        // The result is typed Any and discarded, so m only waits for the callback to fire.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                attributionSource,
                inputEvent,
                CallbackExecutor(7),
                ContinuationReceiver(cont)
            )
        }
    }

    @RequiresPermission(value="android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun n(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                trigger,
                CallbackExecutor(4),
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerWebSource(webSourceParams: WebSourceParams) {
        suspendCancellableCoroutine<Any> {
            RequestConverter.buildWebSourceRequest()
            // Never completes normally
            throw NullPointerException()
        }
    }

    @RequiresPermission(value="android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun registerWebTrigger(webTriggerParams: WebTriggerParams) {
        suspendCancellableCoroutine<Any> {
            RequestConverter.buildWebTriggerRequest()
            // Never completes normally
            throw NullPointerException()
        }
    }

    @RequiresPermission(value="android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun deleteRegistrations(deletionRequest: DeletionParams) {
        suspendCancellableCoroutine<Any> {
            RequestConverter.buildDeletionRequest()
            // Never completes normally
            throw NullPointerException()
        }
    }
}
