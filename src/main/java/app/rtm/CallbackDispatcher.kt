/*
 * Performs one of four actions chosen by the fixed kind when invoked with a listener argument.
 * Kind 0 calls onNotify and any kind above 2 calls invalidate on each CacheManager.listeners()
 * reference whose get() is non-null. Kinds 1 and 2 call onCompletion on the argument itself. For
 * the loop kinds the argument only decides whether anything runs, and the four companion instances
 * are the intended entry points.
 */
package app.rtm

import app.im.core.CacheManager
import kotlin.jvm.functions.Function1 as Callback

class CallbackDispatcher(private val kind: Int) : Callback<Any?, Unit> {

    override fun invoke(row: Any?) {
        // A non-null argument that is not an AudioCompletionListener throws ClassCastException
        // here.
        dispatch(row as AudioCompletionListener?)
    }

    fun dispatch(completionListener: AudioCompletionListener?) {
        when (kind) {
            0 -> {
                if (completionListener != null) {
                    // Holding the collection's monitor only excludes other code that synchronizes
                    // on this same object while the loop runs.
                    synchronized(CacheManager.listeners()) {
                        for (ref in CacheManager.listeners()) {
                            val listener = ref.get()
                            // References that return null are skipped silently.
                            if (listener != null) {
                                listener.onNotify()
                            }
                        }
                    }
                }
            }

            1, 2 -> {
                if (completionListener != null) {
                    completionListener.onCompletion()
                }
            }

            else -> invalidateAll(completionListener)
        }
    }

    companion object {

        /**
         * Used by every kind outside 0 to 2, so CLEAR_DISPATCH and any unlisted kind both
         * invalidate.
         */
        private fun invalidateAll(completionListener: AudioCompletionListener?) {
            if (completionListener != null) {
                synchronized(CacheManager.listeners()) {
                    for (ref in CacheManager.listeners()) {
                        val listener = ref.get()
                        if (listener != null) {
                            listener.invalidate()
                        }
                    }
                }
            }
        }

        @JvmField val NOTIFY_DISPATCH = CallbackDispatcher(0)
        @JvmField val CALLBACK_DISPATCH = CallbackDispatcher(1)
        @JvmField val ACK_DISPATCH = CallbackDispatcher(2)
        @JvmField val CLEAR_DISPATCH = CallbackDispatcher(3)
    }
}
