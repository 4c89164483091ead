/*
 * Bundles up to four untyped arguments and an integer selector into one Runnable, so a single
 * class can carry many different deferred calls. run() switches on kind, casts each argument to
 * the type that branch expects, and then performs the action. If a caller passes arguments in
 * another order or of other types, the cast throws ClassCastException. The branches cover
 * releasing blocked requests, re-sending camera capture callbacks, releasing a preview surface,
 * delivering a payload, scheduling an event, and forwarding to third-party SDK helpers. Any kind
 * not matched, including negative values, falls through to the else branch rather than raising an
 * error.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.b_2
import com.applovin.impl.adview.l_2
import com.applovin.impl.adview.s_2
import com.applovin.impl.sdk.f_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.r_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.kwai.network.core.c0_2
import com.kwai.network.core.j6_2
import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.load.e_2
import com.vungle.ads.internal.load.j_2
import com.vungle.ads.internal.load.m_2
import future.CameraProviderFuture
import texture.TextureImpl
import task.Task
import delivery.Deliverer
import delivery.Options
import delivery.Payload
import delivery.RequestInfo
import encoding.BackendImpl
import events.EventContext
import events.EventRequest
import backends.Backend
import scheduling.EventScheduler
import results.ResultCallback
import queue.EventQueue
import app.call.util.ApiCallWrapper
import capture.CaptureHolder
import provider.AppContextProvider
import callbacks.Callback
import surface.SurfaceResult
import holder.FutureHolder
import combine.CombinedFuture
import java.io.File
import java.util.ArrayList
import org.json.JSONObject

/** Runs one of several deferred actions with up to four arguments, selected by [kind]. */
class ArgsRunnable(@JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val arg3: Any?, @JvmField val arg4: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * No state is kept between calls, so running the same instance twice repeats the whole action.
     */
    override fun run() {
        when (kind) {
            0 -> {
                arg1 as BlockUserAction
                arg2 as BlockRequest
                arg3 as FutureHolder
                arg4 as Runnable
                // The request leaves the pending collection before release is called. The holder
                // is started before its future is read, so both futures exist when they are
                // combined below.
                arg1.pending.remove(arg2)
                val future = arg1.release(arg2)
                arg3.start()
                // arg4 is attached as a listener to a future built from the release future and the
                // holder's future, and the shared executor is used both for combining and for
                // running the listener.
                CombinedFuture(ArrayList(listOf(future, arg3.future())), false, AppContextProvider.executor()).addListener(arg4, AppContextProvider.executor())
            }
            1 -> {
                arg1 as CaptureHolder
                arg2 as CameraCaptureSession
                arg3 as CaptureRequest
                arg4 as CaptureResult
                // Kinds 1 to 3 only re-send a capture callback to the holder's wrapped callback
                // with the same session, request and result, so that call happens on whichever
                // thread runs this runnable.
                arg1.callback.onCaptureProgressed(arg2, arg3, arg4)
            }
            2 -> {
                arg1 as CaptureHolder
                arg2 as CameraCaptureSession
                arg3 as CaptureRequest
                arg4 as TotalCaptureResult
                arg1.callback.onCaptureCompleted(arg2, arg3, arg4)
            }
            3 -> {
                arg1 as CaptureHolder
                arg2 as CameraCaptureSession
                arg3 as CaptureRequest
                arg4 as CaptureFailure
                arg1.callback.onCaptureFailed(arg2, arg3, arg4)
            }
            4 -> {
                arg1 as TextureImpl
                arg2 as Surface
                arg3 as CameraProviderFuture<*>
                arg4 as SurfaceResult
                ApiCallWrapper.log("TextureViewImpl", "Safe to release surface.")
                // Any pending release action runs once and is then cleared, so a later release
                // does not run it again.
                val pendingRelease = arg1.pendingRelease
                if (pendingRelease != null) {
                    pendingRelease.execute()
                    arg1.pendingRelease = null
                }
                // The surface is released whether or not the fields below still match it.
                arg2.release()
                // Fields are cleared only while they still refer to the same future and result
                // captured with this runnable. The identity check keeps a newer surface request,
                // set after this one was queued, from being wiped.
                if (arg1.surfaceFuture === arg3) {
                    arg1.surfaceFuture = null
                }
                if (arg1.surfaceRequestResult === arg4) {
                    arg1.surfaceRequestResult = null
                }
            }
            5 -> {
                arg1 as RequestInfo
                arg2 as Deliverer
                arg3 as Options
                arg4 as Payload
                // Only the data field of the request info is passed on, together with the options
                // and payload.
                arg2.deliver(arg1.data, arg3, arg4)
            }
            6 -> {
                // Kinds 6 to 11 forward the four arguments to static helpers, cast in the order
                // each helper takes them, with no other logic. In kind 7 the view group moves from
                // the second argument to the last.
                l_2.c(arg1 as l_2, arg2 as b_2, arg3 as Activity, arg4 as String)
            }
            7 -> {
                arg1 as s_2
                arg2 as ViewGroup
                s_2.h(arg1, arg3 as Context, arg4 as AppLovinFullscreenAdViewObserver, arg2)
            }
            8 -> {
                f_2.a(arg1 as f_2, arg2 as f_2.a_2, arg3 as String, arg4 as String)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                r_2.a(arg1 as r_2, arg2 as r_2.a_2, arg3, arg4 as Map<String, Any?>)
            }
            10 -> {
                ImageViewUtils.g(arg1 as String, arg2 as n_2, arg3 as ImageView, arg4 as Uri)
            }
            11 -> {
                com.applovin.impl.sdk.utils.l_2.L(arg1 as AppLovinAdViewEventListener, arg2 as AppLovinAd, arg3 as AppLovinAdView, arg4 as AppLovinAdViewDisplayErrorCode)
            }
            12 -> {
                arg1 as EventScheduler
                arg2 as EventRequest
                arg3 as ResultCallback
                arg4 as EventContext
                EventScheduler.logger
                EventScheduler.logger
                try {
                    // A backend that is not registered is reported through the callback as
                    // IllegalArgumentException rather than thrown, so the caller learns of failure
                    // through onResult.
                    val backendName: Backend? = arg1.backends.find(arg2.name)
                    if (backendName == null) {
                        val format = String.format("Transport backend '%s' is not registered", arg2.name)
                        EventScheduler.logger.warning(format)
                        arg3.onResult(IllegalArgumentException(format))
                    } else {
                        // Encoding happens here, on the thread running this runnable, and only the
                        // encoded result is queued as a Task with selector 7. Success is reported
                        // as onResult(null) once the task is queued, not once it has run.
                        val encode = (backendName as BackendImpl).encode(arg4)
                        (arg1.executor as EventQueue).execute(Task(arg1, arg2, encode, 7))
                        arg3.onResult(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, encoding or queuing is passed to the callback.
                    // This includes a ClassCastException when the backend or executor is not the
                    // expected implementation.
                    EventScheduler.logger.warning("Error scheduling event " + e.message)
                    arg3.onResult(e)
                }
            }
            13 -> {
                // Kinds 13, 15 to 18 and the else branch are plain forwards like those above.
                // Kinds 15 and 16 call overloads that differ only in the type of the first
                // argument.
                IronSourceNativeAdAdapter.a(arg1 as IronSourceNativeAdAdapter, arg2 as JSONObject, arg3 as NativeAdSmashListener, arg4 as String)
            }
            14 -> {
                arg1 as LevelPlayNativeAd
                arg2 as AdapterNativeAdData
                arg3 as AdapterNativeAdViewBinder
                arg4 as AdInfo
                // arg2 and arg3 are stored on the native ad before the load listener, if one is
                // set, is called with arg4. A listener that reads them in onAdLoaded therefore
                // sees the new values, and with no listener they are still stored.
                arg1.e = arg2
                arg1.f = arg3
                val mNativeAdLoadListener = arg1.c
                if (mNativeAdLoadListener != null) {
                    mNativeAdLoadListener.onAdLoaded(arg1, arg4)
                }
            }
            15 -> {
                j6_2.a(arg1 as String, arg2 as c0_2.c_2, arg3 as String, arg4 as c0_2.b_2)
            }
            16 -> {
                j6_2.a(arg1 as j6_2, arg2 as c0_2.c_2, arg3 as String, arg4 as c0_2.b_2)
            }
            17 -> {
                e_2.a(arg1 as File, arg2 as e_2, arg3 as com.vungle.ads.internal.downloader.n_2, arg4 as j_2)
            }
            18 -> {
                arg1 as d_2
                arg2 as com.vungle.ads.internal.downloader.n_2
                arg3 as File
                arg4 as Callback
                m_2.a(arg1, arg2, arg3, arg4)
            }
            else -> {
                // Every kind not matched above ends up here, including negative values.
                m_2.b(arg1 as File, arg2 as Callback, arg3 as File, arg4 as File)
            }
        }
    }

}
