/*
 * Guards a NotifyResultCoroutine so that only the first call among onNext, onAppend and onComplete
 * reaches the wrapped callback. Every later call, of any kind and from any thread, is logged at
 * debug level and dropped.
 */
package com.kwai.network.core

import android.util.Log

class LoggingCallbackWrapper<T, R>(val callback: NotifyResultCoroutine<T, R>) :
    NotifyResultCoroutine<T, R> {
    @Volatile
    var processed: Boolean = false
    val tag = SdkUtils.buildAdProcessTag("WrapperCallback")

    /**
     * Returns true only once in the wrapper's lifetime; the flag is never reset.
     */
    private fun tryProcess(): Boolean = synchronized(this) {
        if (processed) false else { processed = true; true }
    }

    override fun onNext() {
        if (!tryProcess()) {
            Log.d(tag, "onNext, processed.")
            return
        }
        // The check and set run under one lock, so only one thread can pass.
        callback.onNext()
    }

    override fun onAppend(r: R) {
        if (!tryProcess()) {
            Log.d(tag, "onAppend, processed.")
            return
        }
        callback.onAppend(r)
    }

    override fun onComplete(t: T, r: R) {
        if (!tryProcess()) {
            Log.d(tag, "onComplete, processed.")
            return
        }
        callback.onComplete(t, r)
    }
}
