/*
 * Packs a numeric selector and two untyped references into one Runnable, so that many deferred
 * callbacks can share a single class. When run() is called, it picks a branch by kind, casts
 * target and payload to the types that branch expects, and calls into them. Nothing checks the
 * casts against kind when the object is built. A mismatched pair fails only when the task runs: it
 * throws ClassCastException, or NullPointerException when null is cast to a non-null type. The
 * branches cover playback-state updates, media loading, session acquisition, analytics events,
 * surface replacement, delayed profile work and plain forwarding to static helpers.
 */
package app.dispatch

import analytics.AnalyticsCollector
import analytics.ErrorEvent
import analytics.StringEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.webkit.WebView
import androidx.appcompat.app.t0_2
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import checks.ScopeFactory
import com.applovin.sdk.AppLovinAd
import com.kwai.network.core.iv
import common.ChatMessageAction
import common.Logger
import common.ValueSource
import consumers.ValueConsumer
import control.SessionController
import events.EventListener
import extractor.SeekMap
import extractor.UnseekableSeekMap
import model.FormatInfo
import model.IndexedCollector
import model.VideoSize
import observers.Observer
import observers.ObserverRegistry
import observers.ObserverService
import observers.ObserverWrapper
import playback.CallPopupFragment
import playback.CallViewModel
import playback.CompositeCollector
import playback.PlaybackInfo
import playback.PlaybackUpdate
import playback.PlayerInternal
import playback.PlayerMessage
import playback.SnapshotHolder
import playlist.PlaylistBundle
import playlist.PlaylistTracker
import profile.HandlerFactory
import profile.ProfileTask
import refresh.RefreshRequest
import refresh.RefreshResult
import refresh.RefreshSource
import sessions.SessionReference
import source.ProgressiveLoader
import strictmode.StrictModeSettings
import app.call.util.MediaHolder
import work.ListProcessor
import work.TrackerOwner
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/** Runs one of several deferred callbacks, selected by [kind], on [target] with [payload]. */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
): Runnable {
    /**
     * Has no return value, so a branch's result is visible only through side effects on target, on
     * the objects reached from it, or through a thrown exception.
     */
    override fun run() {
        // No kind is mapped to 2 or 13, so those values and any value above 28 fall through to the
        // else branch.
        when(kind) {
            1 -> {
                (target as MediaHolder).applyTypeface(payload as Typeface?)
            }
            // Logs the violation with the caller-supplied name, then rethrows it, so the exception
            // escapes run() on whichever thread executes this task.
            3 -> {
                val str = target as String?
                val violation = payload as Violation
                val policy = StrictModeSettings.defaultPolicy
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $str", violation)
                throw violation
            }
            4 -> {
                val source = target as ValueSource
                val consumer = payload as ValueConsumer
                // Reads the source's current value at run time, not when the task was built, and
                // hands it to the consumer.
                consumer.accept(source.current())
            }
            5 -> {
                val viewModel = target as CallViewModel
                val update = payload as PlaybackUpdate
                // Subtracts this update's acknowledged operations from the outstanding count. For
                // example, 3 pending minus 2 acks leaves 1, so nothing is applied; a later update
                // with 1 ack brings the count to 0 and is applied.
                viewModel.pendingAcks -= update.operationAcks
                val acksDone: Boolean = viewModel.pendingAcks == 0
                // The discontinuity flag and reason are recorded even when acks remain, so an
                // earlier update's discontinuity is still reported by the update that finally
                // brings the count to zero.
                if (update.hasDiscontinuity) {
                    viewModel.pendingReason = update.discontinuityReason
                    viewModel.hasPendingDiscontinuity = true
                }
                if (acksDone) {
                    val info: PlaybackInfo = update.playbackInfo as PlaybackInfo
                    val indexedCollector: IndexedCollector = info.collector
                    // When the view model's collector was non-empty and the new one is empty, the
                    // masking index and position are reset to -1 and 0.
                    if (!viewModel.playbackInfo.collector.isEmpty() && indexedCollector.isEmpty()) {
                        viewModel.maskingIndex = -1
                        viewModel.maskingPositionMs = 0L
                    }
                    if (!indexedCollector.isEmpty()) {
                        val asList = (indexedCollector as CompositeCollector).parts.asList()
                        // Requires exactly one snapshot per collector part, because the loop below
                        // copies part i into snapshot i.
                        ScopeFactory.checkState(asList.size == viewModel.snapshots.size)
                        for (index in asList.indices) {
                            (viewModel.snapshots.get(index) as SnapshotHolder).collector = asList[index] as IndexedCollector
                        }
                    }
                    var positionUs = -9223372036854775807L
                    var reportDiscontinuity = true
                    if (viewModel.hasPendingDiscontinuity) {
                        // No discontinuity is reported when the period id is unchanged and the new
                        // start position equals the last known position.
                        if (info.periodId.equals(viewModel.playbackInfo.periodId) && info.startPositionUs == viewModel.playbackInfo.lastPositionUs) {
                            reportDiscontinuity = false
                        }
                        if (reportDiscontinuity) {
                            // Adds the period's offset, which lookupPeriod writes into
                            // viewModel.period. For example, a start of 2,000,000 µs with an
                            // offset of 500,000 µs gives 2,500,000 µs.
                            if (!indexedCollector.isEmpty() && !info.periodId.isAd()) {
                                val periodId = info.periodId
                                val startPositionUs = info.startPositionUs
                                val uid = periodId.uid
                                val period = viewModel.period
                                indexedCollector.lookupPeriod(uid, period)
                                positionUs = startPositionUs + period.offsetUs
                            } else {
                                positionUs = info.startPositionUs
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        reportDiscontinuity = false
                    }
                    // Cleared before updatePlaybackInfo, so the next batch of acks starts without
                    // a stale discontinuity.
                    viewModel.hasPendingDiscontinuity = false
                    viewModel.updatePlaybackInfo(info, 1, reportDiscontinuity, viewModel.pendingReason, positionUs, -1, false)
                }
            }
            6 -> {
                val playerInternal = target as PlayerInternal
                val message = payload as PlayerMessage?
                val num = PlayerInternal.defaultFlags
                try {
                    // An ExoPlaybackException from delivery is logged and then rethrown wrapped in
                    // a RuntimeException.
                    PlayerInternal.deliverMessage(message)
                } catch (e: ExoPlaybackException) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            7 -> {
                val controller = target as SessionController
                val str2 = payload as String?

                val callPopupFragment = controller.listener as CallPopupFragment

                val androidChatMessageAction = ChatMessageAction.version
                val callChatDataSource = callPopupFragment.player.analytics as AnalyticsCollector
                val eventTime = callChatDataSource.currentEventTime()

                // Sends event id 1012 carrying the string payload and a trailing 0, stamped with
                // the collector's current event time.
                callChatDataSource.sendEvent(eventTime, 1012,
                    StringEvent(
                    eventTime,
                    str2, 0))
            }
            8 -> {
                val reference = target as SessionReference
                val format = payload as FormatInfo?
                val manager = reference.manager
                // Acquires a session only while the manager has references and this reference has
                // not been released. playbackLooper must be non-null at that point, or the !!
                // throws.
                if (manager.referenceCount != 0 && !reference.released) {
                    val looper = manager.playbackLooper!!
                    reference.session =
                        manager.acquireSession(
                            looper,
                            reference.dispatcher,
                            format,
                            false
                        )
                    // The reference is added to the manager's list only after its session field
                    // has been set.
                    manager.references.add(reference)
                }
            }
            9 -> {
                val refreshResult = target as RefreshResult
                val request = payload as RefreshRequest

                val holder = refreshResult.holder

                val uri2 = request.uri

                // Looks up the bundle for the request's URI. If the map has no entry, the cast of
                // null to PlaylistBundle throws.
                val bundle = ((holder.value as RefreshSource).tracker as PlaylistTracker).bundles.get(
                    uri2
                ) as PlaylistBundle

                bundle.reload(true)
            }
            10 -> {
                val bundle = target as PlaylistBundle
                val uri = payload as Uri?

                bundle.pendingLoad = false
                // pendingLoad is cleared first, so it already reads false while load runs.
                bundle.load(uri)
            }
            11 -> {
                ListProcessor.process(target as ListProcessor?, payload as List<*>?)
            }
            12 -> {
                val loader = target as ProgressiveLoader
                val seekMap = payload as SeekMap

                // A loader with metadata gets an unseekable map, but durationUs and isLive below
                // are still taken from the incoming seekMap.
                loader.seekMap = if (loader.metadata == null) seekMap else UnseekableSeekMap(-9223372036854775807L)
                loader.durationUs = seekMap.getDurationUs()
                // Live means the length is not known and the duration equals -9223372036854775807;
                // dataType is then 7, otherwise 1.
                loader.isLive = !loader.hasKnownLength && seekMap.getDurationUs() == -9223372036854775807L
                loader.dataType = if (loader.isLive) 7 else 1

                // After preparation the listener gets refreshed source info; before it, the loader
                // tries to finish preparing instead.
                if (loader.prepared) {
                    loader.listener.onSourceInfoRefreshed(loader.durationUs, seekMap.isSeekable(), loader.isLive)
                } else {
                    loader.maybeFinishPrepare()
                }
            }
            14 -> {
                val controller = target as SessionController
                val error2 = payload as Exception?
                val eventListener = controller.listener as EventListener

                val androidChatMessageAction = ChatMessageAction.version
                val callChatDataSource = (eventListener as CallPopupFragment).player.analytics as AnalyticsCollector

                val eventTime = callChatDataSource.currentEventTime()

                // Sends event id 1030 with the exception payload, built the same way as the string
                // events in kinds 7 and 16.
                callChatDataSource.sendEvent(eventTime, 1030,
                    ErrorEvent(
                        eventTime,
                        error2, 0))
            }
            15 -> {
                val controller = target as SessionController
                val videoSize = payload as VideoSize?
                val eventListener = controller.listener as EventListener

                val androidChatMessageAction = ChatMessageAction.version
                val callViewModel = (eventListener as CallPopupFragment).player

                // Stores the size on the player before broadcasting id 25 with the object built
                // from the size and 27, so listeners that read the player see the new size.
                callViewModel.videoSize = videoSize

                val event = iv(videoSize, 27)

                callViewModel.listeners.broadcast(25, event)
            }
            16 -> {
                val controller = target as SessionController
                val str2 = payload as String?
                val eventListener = controller.listener as EventListener

                val androidChatMessageAction = ChatMessageAction.version
                val callChatDataSource = (eventListener as CallPopupFragment).player.analytics as AnalyticsCollector

                val eventTime = callChatDataSource.currentEventTime()

                // Same as kind 7 but with event id 1019 and a trailing 1.
                callChatDataSource.sendEvent(eventTime, 1019,
                    StringEvent(
                        eventTime,
                        str2, 1))
            }
            17 -> {
                val sphericalSurfaceView = target as SphericalGLSurfaceView
                val video_surfaceTexture = payload as SurfaceTexture
                // Keeps the previous texture and surface so that they can be released after the
                // new ones are installed.
                val video_surfaceTexture2: SurfaceTexture? = sphericalSurfaceView.y
                val video_surface: Surface? = sphericalSurfaceView.z
                val video_surfaceTexture3 = video_surfaceTexture
                val video_surface2 = Surface(video_surfaceTexture3)
                sphericalSurfaceView.y = video_surfaceTexture3
                sphericalSurfaceView.z = video_surface2
                @Suppress("UNCHECKED_CAST")
                for (callPopupFragment in sphericalSurfaceView.n as CopyOnWriteArrayList<CallPopupFragment>) {
                    callPopupFragment.player.setVideoOutput(video_surface2)
                }
                video_surfaceTexture2?.release()
                video_surface?.release()
            }
            18 -> {
                PlayerView.a(target as PlayerView?, payload as Bitmap?)
            }
            19 -> {
                val profileInstallerInitializer = target as ProfileInstallerInitializer

                val context = payload as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) HandlerFactory.createAsync(
                    Looper.getMainLooper()
                ) else Handler(Looper.getMainLooper())
                // maxOf(1000, 1) is 1000, so nextInt is 0 to 999 and the ProfileTask runs 5000 to
                // 5999 ms later.
                val nextInt = Random().nextInt(maxOf(1000, 1))
                handler.postDelayed(
                    ProfileTask(context, 0),
                    (nextInt + 5000).toLong()
                )
            }
            20 -> {
                val owner = target as TrackerOwner
                @Suppress("UNCHECKED_CAST")
                val tables = payload as Array<String>

                val serviceFlags = ObserverService.flags

                // The owner's tracker must be an ObserverRegistry; its observer map is iterated
                // only while holding that map's monitor.
                val registry = owner.tracker as ObserverRegistry

                val tableNames = tables.copyOf()

                synchronized(registry.observerMap) {
                    val iterator = registry.observerMap.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val observer = entry.key as Observer
                        val wrapper = entry.value as ObserverWrapper?
                    }
                }
            }
            21 -> {
                val command = target as Runnable
                val executor = payload as t0_2
                // executor.c() is called in finally, so it runs whether the command returns
                // normally or throws.
                try {
                    command.run()
                } finally {
                    executor.c()
                }
            }
            22 -> {
                // Kinds 22 to 28 and the else branch pass target and payload, cast to the types
                // shown, straight to a static method of the named class.
                com.applovin.exoplayer2.b.g_2.a_2.b(target as com.applovin.exoplayer2.b.g_2.a_2?, payload as String?)
            }
            23 -> {
                com.applovin.exoplayer2.l.w_2.a(target as com.applovin.exoplayer2.l.w_2?,
                    payload as com.applovin.exoplayer2.l.w_2.b_2?)
            }
            24 -> {
                com.applovin.exoplayer2.m.n_2.a_2.j(target as com.applovin.exoplayer2.m.n_2.a_2?,
                    payload as com.applovin.exoplayer2.m.o_2?)
            }
            25 -> {
                com.applovin.exoplayer2.m.n_2.a_2.d(target as com.applovin.exoplayer2.m.n_2.a_2?, payload as Exception?)
            }
            26 -> {
                com.applovin.exoplayer2.m.n_2.a_2.b(target as com.applovin.exoplayer2.m.n_2.a_2?, payload as String?)
            }
            27 -> {
                com.applovin.impl.adview.activity.b.a_2.f(target as com.applovin.impl.adview.activity.b.a_2?,
                    payload as String?)
            }
            28 -> {
                com.applovin.impl.adview.b_2.n(target as com.applovin.impl.adview.b_2?, payload as AppLovinAd?)
            }
            else -> {
                com.applovin.impl.adview.b_2.s(target as com.applovin.impl.adview.b_2?, payload as WebView?)
            }
        }
    }
}
