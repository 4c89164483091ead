/*
 * Runs one deferred action, picked by the integer kind, on up to three captured objects. Each
 * branch casts target, payload and extra to the types it expects and then calls into them, so the
 * kind and the objects must match or the cast throws ClassCastException. Branches share no state
 * beyond these four fields, and each run repeats only the chosen branch. Kinds 0 to 10 and 12 to
 * 28 have their own branch; 11, negatives and anything above 28 fall to the final else branch.
 */
package app.core

import ads.AdSession
import analytics.AnalyticsCollector
import analytics.FormatChangedEvent
import analytics.PeriodQueueTracker
import android.app.Activity
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.e0_2
import camera.SessionCallbacks
import camera.StateCallbackWrapper
import capture.CaptureCallback
import capture.StateObserver
import collect.FrozenList
import collect.ListBuilder
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinPostbackListener
import db.QueryTracingDatabase
import drm.DrmEventDispatcher
import drm.DrmEventListener
import emoji.LoadCallback
import fonts.EmojiConfigFactory
import media.Format
import player.ComponentListener
import player.DecoderReuseInfo
import player.MediaSourceList
import player.PeriodQueue
import player.PlayerImpl
import rtsp.DataChannel
import rtsp.LoadableCallback
import rtsp.MessageSender
import rtsp.TrackLoadInfo
import source.MediaLoadData
import source.PeriodId
import source.SourceEventDispatcher
import source.SourceEventListener
import util.Platform
import clicklisteners.SurfaceViewPreview
import video.FrameCallback
import video.VideoEventListener
import video.VideoRendererImpl
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several deferred tasks, chosen by [kind], on the three captured objects. */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Executes the branch for kind on whatever thread the runnable is posted to; it returns
     * nothing, so results are seen only as side effects on the captured objects.
     */
    override fun run() {
        when (kind) {
            // Registers a capture callback with its executor. The callback goes into the control's
            // callback set and is also the key in the executor map. Registering the same callback
            // twice leaves the set unchanged but replaces its executor in the map.
            0 -> {
                val control = target as CaptureControl
                val executor = payload as Executor?
                val callback = extra as CaptureCallback?
                val callbackSet = control.captureCallbacks
                (callbackSet.callbacks as MutableSet<Any?>).add(callback)
                (callbackSet.callbackExecutors as MutableMap<Any?, Any?>).put(callback, executor)
            }
            // Forwards a surface-prepared notification for the given session and surface to the
            // callback held by the wrapper.
            1 -> {
                val wrapper = target as StateCallbackWrapper
                val session = payload as CameraCaptureSession?
                val surface = extra as Surface?
                SessionCallbacks.onSurfacePrepared(wrapper.callback, session, surface)
            }
            // Swaps observers on the holder's state: i is called with the previous observer only
            // when it is non-null, and f is then always called with the current one, so a first
            // registration passes null as previous.
            2 -> {
                val holder = target as SharedHolder
                val previous = payload as StateObserver?
                val current = extra as StateObserver?
                if (previous != null) {
                    (holder.state as e0_2).i(previous)
                }
                (holder.state as e0_2).f(current)
            }
            // Loads emoji data. A null config from the factory is turned into a RuntimeException
            // so that it takes the same failure path as any other error.
            3 -> {
                val loader = target as androidx.emoji2.text.o_2
                val callback = payload as LoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    val config = EmojiConfigFactory.create(loader.n)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val repoLoader = config.a as androidx.emoji2.text.u_2
                    // The executor is stored while holding the lock object v, so other code that
                    // takes the same lock sees either the old or the new executor.
                    synchronized(repoLoader.v) {
                        repoLoader.x = executor
                    }
                    config.a.a(androidx.emoji2.text.n_2(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            // Rebuilds the analytics view of the period queue from a freshly built list.
            4 -> {
                val queue = target as PeriodQueue
                val builder = payload as ListBuilder
                val readingPeriod = extra as PeriodId?
                val periods = builder.build()
                val collector = queue.analyticsCollector as AnalyticsCollector
                val player = collector.player
                val tracker = collector.periodQueueTracker
                // The queue is copied into a frozen list, so later changes to the builder do not
                // reach the tracker.
                tracker.queue = FrozenList.copyOf(periods)
                // Playing and reading periods change only when the list is non-empty. For example,
                // [A, B] with reading period B sets playing to A and reading to B. An empty list
                // clears the queue but leaves both previous values in place.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods[0] as PeriodId
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is resolved only if none is set yet, from the player, the new
                // queue, the playing period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(
                        player,
                        tracker.queue,
                        tracker.playingPeriod,
                        tracker.period,
                    )
                }
                // Runs on every call, including an empty queue, so the tracker is always
                // reconciled with the player's current timeline.
                tracker.update((player as PlayerImpl).currentTimeline())
            }
            // Reports a session error to the media source list's analytics sink, using the window
            // index and period id packed into the pair.
            5 -> {
                val holder = target as SharedHolder
                val pair = payload as Pair<*, *>
                val error = extra as Exception?
                val sink = (holder.owner as MediaSourceList).analyticsSink
                // The first pair element must be a non-null Int; a null there fails the cast
                // before any event is sent.
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (sink as AnalyticsCollector).onSessionError(windowIndex, periodId, error)
            }
            // Sends a format-changed event with id 1009 and a trailing flag of 1. The event time
            // is created once and used both as the send time and inside the event.
            6 -> {
                val holder = target as SharedHolder
                val format = payload as Format?
                val reuseInfo = extra as DecoderReuseInfo?
                val listener = holder.owner as ComponentListener
                val apiLevel = Platform.apiLevel
                val player = listener.player
                val analytics = player.analytics as AnalyticsCollector
                val eventTime = analytics.createEventTime()
                analytics.sendEvent(eventTime, 1009, FormatChangedEvent(eventTime, format, reuseInfo, 1))
            }
            // Delivers a DRM session error to one listener, tagged with the dispatcher's window
            // index and period id.
            7 -> {
                val dispatcher = target as DrmEventDispatcher
                val listener = payload as DrmEventListener
                val error = extra as Exception?
                listener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, error)
            }
            // Finishes a transport setup for a track load. The transport string is recorded first.
            8 -> {
                val callback = target as LoadableCallback
                val transport = payload as String?
                val dataChannel = extra as DataChannel
                val loadInfo = callback.loadable.listener as TrackLoadInfo
                loadInfo.transport = transport
                val interleavedListener = dataChannel.interleavedListener()
                val period = loadInfo.period
                // The interleaved listener is registered under the data channel's local port, and
                // the period is marked interleaved, before track setup. This way setup sees the
                // flag. Without a listener, setup runs with the flag unchanged.
                if (interleavedListener != null) {
                    val client = period.client
                    val port = dataChannel.localPort()
                    client.messageChannel.interleavedListeners.put(port, interleavedListener)
                    period.interleaved = true
                }
                period.setupTracksIfReady()
            }
            // Writes the bytes straight to the sender's output on the current thread. Only
            // Exception is caught, so an Error still propagates out of run.
            9 -> {
                val sender = target as MessageSender
                val bytes = payload as ByteArray?
                try {
                    sender.output.write(bytes)
                } catch (e: Exception) {
                    // Send failures are dropped
                }
            }
            // Delivers downstream media load data to one listener, tagged with the dispatcher's
            // window index and period id.
            10 -> {
                val dispatcher = target as SourceEventDispatcher
                val listener = payload as SourceEventListener
                val loadData = extra as MediaLoadData?
                listener.onDownstreamData(dispatcher.windowIndex, dispatcher.periodId, loadData)
            }
            // The target is only type-checked; the work is the frame-processed notification on the
            // renderer.
            12 -> {
                target as FrameCallback
                val renderer = payload as VideoRendererImpl
                renderer.onFrameProcessed()
            }
            // Mirrors kind 6 but sends event id 1017 with a trailing flag of 0. The owner must be
            // both a VideoEventListener and a ComponentListener, or one of the casts throws.
            13 -> {
                val holder = target as SharedHolder
                val format = payload as Format?
                val reuseInfo = extra as DecoderReuseInfo?
                val listener = holder.owner as VideoEventListener
                val apiLevel = Platform.apiLevel
                val player = (listener as ComponentListener).player
                val analytics = player.analytics as AnalyticsCollector
                val eventTime = analytics.createEventTime()
                analytics.sendEvent(eventTime, 1017, FormatChangedEvent(eventTime, format, reuseInfo, 0))
            }
            14 -> SurfaceViewPreview.attachSurface(
                target as SurfaceViewPreview?,
                payload as SurfaceView?,
                extra as Runnable?,
            )
            15 -> {
                // The casts still run first, so wrong argument types raise ClassCastException
                // instead of the NullPointerException below.
                target as QueryTracingDatabase
                payload as String
                extra as List<*>
                // This task always fails
                throw NullPointerException()
            }
            // Kinds 16 to 28 and the else branch all follow one shape: the three objects are cast
            // to nullable types and handed to a static helper, with target as the first argument.
            // A null therefore passes the casts and reaches the helper.
            16 -> com.applovin.exoplayer2.b.g_2.a_2.h(
                target as com.applovin.exoplayer2.b.g_2.a_2?,
                payload as com.applovin.exoplayer2.v_2?,
                extra as com.applovin.exoplayer2.c.h_2?,
            )
            17 -> com.applovin.exoplayer2.d.g_2.a_2.a(
                target as com.applovin.exoplayer2.d.g_2.a_2?,
                payload as com.applovin.exoplayer2.d.g_2?,
                extra as Exception?,
            )
            18 -> com.applovin.exoplayer2.h.q_2.a_2.c(
                target as com.applovin.exoplayer2.h.q_2.a_2?,
                payload as com.applovin.exoplayer2.h.q_2?,
                extra as com.applovin.exoplayer2.h.m_2?,
            )
            19 -> com.applovin.exoplayer2.m.n_2.a_2.i(
                target as com.applovin.exoplayer2.m.n_2.a_2?,
                payload as com.applovin.exoplayer2.v_2?,
                extra as com.applovin.exoplayer2.c.h_2?,
            )
            // Kinds 20 and 21 share the same target class and differ in the payload type and in
            // which helper receives it.
            20 -> com.applovin.impl.adview.l_2.d(
                target as com.applovin.impl.adview.l_2?,
                payload as List<*>?,
                extra as AdSession?,
            )
            21 -> com.applovin.impl.adview.l_2.a(
                target as com.applovin.impl.adview.l_2?,
                payload as com.applovin.impl.sdk.ad.e_2?,
                extra as AdSession?,
            )
            22 -> com.applovin.impl.mediation.d.b_2.c(
                target as com.applovin.impl.mediation.d.b_2?,
                payload as com.applovin.impl.mediation.b.h_2?,
                extra as com.applovin.impl.mediation.b.g_2.a_2?,
            )
            23 -> com.applovin.impl.privacy.a.c_2.f(
                target as com.applovin.impl.privacy.a.c_2?,
                payload as Activity?,
                extra as com.applovin.impl.privacy.a.c_2.b_2?,
            )
            24 -> com.applovin.impl.privacy.a.i_2.c(
                target as com.applovin.impl.privacy.a.i_2?,
                payload as com.applovin.impl.privacy.a.e_2?,
                extra as Activity?,
            )
            // Kinds 25 and 26 share a target class; 25 passes a view and a list, and 26 passes a
            // string and a runnable.
            25 -> com.applovin.impl.sdk.a.b_2.f(
                target as com.applovin.impl.sdk.a.b_2?,
                payload as View?,
                extra as List<*>?,
            )
            26 -> com.applovin.impl.sdk.a.b_2.a(
                target as com.applovin.impl.sdk.a.b_2?,
                payload as String?,
                extra as Runnable?,
            )
            27 -> com.applovin.impl.sdk.b.b_2.e(
                target as com.applovin.impl.sdk.b.b_2?,
                payload as com.applovin.impl.sdk.ad.e_2?,
                extra as Runnable?,
            )
            // Hands a network request object and a postback listener to the target's helper.
            28 -> com.applovin.impl.sdk.network.f_2.a(
                target as com.applovin.impl.sdk.network.f_2?,
                payload as com.applovin.impl.sdk.network.h_2?,
                extra as AppLovinPostbackListener?,
            )
            else -> ImageViewUtils.d(
                target as com.applovin.impl.sdk.n_2?,
                payload as Bitmap?,
                extra as ImageView?,
            )
        }
    }
}
