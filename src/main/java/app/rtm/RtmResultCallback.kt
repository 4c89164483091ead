/*
 * Adapts an RTM ResultCallback to Kotlin function callbacks, with kind fixing the behaviour for
 * both outcomes. For kinds 0 to 2, success invokes listener with 0. Failure logs through
 * RtcConfig.logError and passes an error code, or -1 when info is null. The second constructor
 * always sets kind 3. With kind 3, success runs the stored Factory2 and failure hands the raw
 * ErrorInfo to listener.
 */
package app.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlin.Function1 as Callback
import kotlin.Function0 as Factory2

class RtmResultCallback : ResultCallback<Void> {

    private val listener: Callback<Any?, Unit>?
    private val target: Any?
    private val kind: Int
constructor(listener: Callback<Any?, Unit>?, target: RtcConfig?,kind: Int) {
    this.kind = kind
    this.target = target
    this.listener = listener
}
    constructor(target: Factory2<*>?, listener: Callback<Any?, Unit>?) {
        this.kind = 3
        this.target = target
        this.listener = listener
    }

    override fun onSuccess(v: Void?) {
        handleSuccess(v)
    }

    /**
     * The Void result is ignored, and for kinds 0 to 2 a missing listener means success goes
     * unreported.
     */
    fun handleSuccess(v: Void?) {
        when (kind) {
            0, 1, 2 -> listener?.invoke(0)
            else -> (target as Factory2<*>).invoke()
        }
    }

    override fun onFailure(info: ErrorInfo?) {
        when (kind) {
            0 -> {
                RtcConfig.logError("loginRtm failed :${info?.errorCode},${info?.errorDescription}")
                // Login error code 8 is reported as 0, the same value success sends, so callers
                // cannot tell the two apart.
                val accountInUse = (info?.errorCode == 8)
                listener?.invoke(
                    if (accountInUse) 0 else info?.errorCode ?: -1
                )
            }
            1 -> {
                RtcConfig.logError("logoutRtm failed :${info?.errorCode},${info?.errorDescription}")
                val errorCode = info?.errorCode ?: -1
                listener?.invoke(errorCode)
            }
            2 -> {
                RtcConfig.logError("send sendRtmMessage failed :${info?.errorCode},${info?.errorDescription}")
                val errorCode = info?.errorCode ?: -1
                listener?.invoke(errorCode)
            }
            else -> {
                // Kind 3 requires a listener, and it receives the ErrorInfo object, possibly null,
                // rather than an Int code.
                listener!!.invoke(info)
            }
        }
    }
}
