// Stand-in for androidx.core's continuation outcome receiver under its R8 name: the platform's answer resumes the
// suspended caller once, with the result or the error.
package y0

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationReceiver<R>(private val continuation: Continuation<R>) : OutcomeReceiver<R, Exception>, AtomicBoolean(false) {
    override fun onResult(result: R) {
        if (compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onError(error: Exception) {
        if (compareAndSet(false, true)) continuation.resumeWithException(error)
    }
}
