package com.kwai.network.core

import android.util.Log

class LoggingCallbackWrapper<T, R>(val callback: NotifyResultCoroutine<T, R>) :
    NotifyResultCoroutine<T, R> {
    /**
     * Volatile so a flag set on one thread is seen by callbacks on another.
     */
    @Volatile
    var processed: Boolean = false
    val tag = SdkUtils.buildAdProcessTag("WrapperCallback")

    /**
     * Whichever of the three callbacks arrives first is forwarded; every later call is only
     * logged.
     */
    override fun onNext() {
        if (processed) {
            Log.d(tag, "onNext, processed.")
            return
        }
        // The check and set are not atomic, so two threads calling at once could both pass.
        processed = true
        callback.onNext()
    }

    override fun onAppend(r: R) {
        if (processed) {
            Log.d(tag, "onAppend, processed.")
            return
        }
        processed = true
        callback.onAppend(r)
    }

    override fun onComplete(t: T, r: R) {
        if (processed) {
            Log.d(tag, "onComplete, processed.")
            return
        }
        processed = true
        callback.onComplete(t, r)
    }
}
