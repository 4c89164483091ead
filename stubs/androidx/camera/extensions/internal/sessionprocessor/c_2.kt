// Stand-in for the privacy-sandbox measurement manager base (androidx.privacysandbox.ads MeasurementManager) that
// R8 merged under this name; app/measurement/MeasurementClient implements its three suspend calls.
package androidx.camera.extensions.internal.sessionprocessor

import android.net.Uri
import android.view.InputEvent

abstract class c_2 {
    /** The platform's measurement API status (0 disabled, 1 enabled). */
    abstract suspend fun h(): Int

    /** Registers an attribution source, with the input event that led to it (null for a view). */
    abstract suspend fun m(attributionSource: Uri, inputEvent: InputEvent?)

    /** Registers an attribution trigger. */
    abstract suspend fun n(trigger: Uri)
}
