/*
 * Packs many unrelated roles into one class: each constructor sets kind and fills the four untyped
 * slots first through fourth with that role's state. Each method casts the slots to the types its
 * role stored, so calling a method on an instance built for a different kind either throws
 * ClassCastException or acts on unrelated data. Some roles forward events, for example
 * media-source and DRM events remapped from a child source, support action-mode callbacks adapted
 * to platform ones, a serial task queue and a channel-backed message consumer. Others compute
 * state up front (a camera metering surface, emoji metadata tables, an enum entry lookup), and a
 * few builders fail with IllegalStateException until their required slots are set.
 */
package app.support

import actionmode.ActionModeWrapper
import actionmode.SupportActionMode
import actionmode.SupportActionModeCallback
import actor.CompletionListener
import actor.ConsumeMessagesBlock
import actor.MessageConsumer
import actor.NotifyResultCoroutine
import actor.OnCompleteCallback
import actor.UndeliveredElementHandler
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import androidx.emoji2.text.q_2
import androidx.emoji2.text.v_2
import callbacks.SurfaceReleaser
import camera.DisplaySizeProvider
import camera.MeteringRepeatingConfig
import camera.SizeAreaComparator
import camera.TaskContinuation
import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel
import checks.Preconditions
import cn.thinkingdata.android.TDWebAppInterface
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import cn.thinkingdata.android.d_2
import collection.ArrayBackedMap
import collection.IndexedMap
import collection.LongKeyedArray
import collections.CollectionUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import common.CryptoHelper
import common.FutureUtils
import common.Logger
import compat.CharacteristicsCompat
import continuation.CallableContinuation
import coroutines.Builders
import coroutines.JobHandle
import coroutines.Scope
import descriptors.DeserializedClass
import dispatch.MainThreadCallback
import drm.DrmDispatcher
import drm.DrmListener
import executors.CameraExecutors
import factory.InstanceFactory
import flags.MatchFlag
import flatbuffer.MetadataList
import functions.BoundFunction
import helpers.Outlined
import inject.InstanceProvider
import introspect.AnnotatedMember
import json.JsonOutput
import keys.ContextKeys
import kotlinx.coroutines.channels.ClosedSendChannelException
import maps.MapUtils
import menu.MenuModel
import menu.MenuWrapper
import menuitem.CompatMenuItem
import names.NameResolver
import naming.NameUtils
import persistence.EventStore
import proto.EnumEntry
import queues.ChannelFactory
import quirk.RepeatingSurfaceQuirk
import report.OperatingSystemInfo
import scheduling.SchedulerConfig
import scheduling.UploadScheduler
import serialization.Property
import serialization.SerializerContext
import serialization.TypedProperty
import serialization.ValueSerializer
import serializers.MapSerializer
import session.DeferrableSurface
import session.OutputConfig
import session.SessionConfigBuilder
import solver.ObjectPool
import solver.SolverVariable
import source.CompositeSource
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventDispatcher
import source.SourceEventListener
import storage.LazyValue
import storage.LockBasedStorage
import suppliers.BoundSupplier
import surface.ImmediateSurface
import tasks.ErrorContext
import time.TimeSource
import util.Equality
import workaround.RepeatingSurfaceSizeWorkaround
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * One class implements several callback and factory interfaces, but each interface's methods only
 * work on an instance whose constructor stored the matching slot types.
 */
class MultiTypeHolder : SupportActionModeCallback, SourceEventListener, DrmListener, d_2, InstanceFactory {
    // Selects which role this instance plays; every constructor sets it.
    @JvmField
    var kind: Int = 0
    /**
     * General slot; its type depends on kind, for example the child id for kind 8, the lock for
     * kind 14 and the executor for kind 15.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null

    /**
     * Fills slots only for kinds 5, 9 and 14; any other kind leaves all four slots null until they
     * are assigned directly.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Three pools of capacity 256 plus 32 empty SolverVariable slots.
            5 -> {
                first = ObjectPool(256, 0)
                second = ObjectPool(256, 0)
                third = ObjectPool(256, 0)
                fourth = arrayOfNulls<SolverVariable>(32)
            }
            9 -> {
                first = IndexedMap()
                second = SparseArray<Any?>()
                third = LongKeyedArray()
                fourth = IndexedMap()
            }
            // first is a plain lock object and second is a Handler bound to the main looper, so
            // its callback runs on the main thread.
            14 -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), MainThreadCallback(this))
            }
        }
    }

    /**
     * Converts a child source's media times into the composite source's time base using the child
     * id in first. If neither time changes, the same LoadData instance is returned and nothing is
     * allocated; otherwise a copy carries the new start and end times.
     */
    fun getMediaLoadData(mediaLoadData: LoadData, mediaPeriodId: PeriodId?): LoadData {
        val mediaStartTimeMs = (fourth as CompositeSource).getMediaTimeForChildMediaTime(first, mediaLoadData.mediaStartTimeMs)
        val mediaEndTimeMs = (fourth as CompositeSource).getMediaTimeForChildMediaTime(first, mediaLoadData.mediaEndTimeMs)
        if (mediaStartTimeMs == mediaLoadData.mediaStartTimeMs && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs) {
            return mediaLoadData
        }
        return LoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            mediaLoadData.trackSelectionReason,
            mediaLoadData.trackSelectionData,
            mediaStartTimeMs,
            mediaEndTimeMs
        )
    }

    /**
     * Queues a message on the channel in third and starts a consumer only when the counter in
     * fourth was zero.
     */
    fun launchCollector(message: NotifyResultCoroutine) {
        // The channel is created with capacity Int.MAX_VALUE, so a send normally fails only
        // because the channel is closed.
        val result = (third as MessageChannel).trySend(message)
        // If the channel closed with a cause, that cause is rethrown; otherwise a
        // ClosedSendChannelException reports a normal close.
        if (result is ClosedResult) {
            throw result.cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        // Any other failed send makes check throw IllegalStateException.
        check(result !is FailedResult)
        // Only the first pending message starts a consumer coroutine.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            // The counter is raised only after the message is in the channel, so a consumer
            // started here finds it queued.
            Builders.launch(first as Scope, null, 0, ConsumeMessagesBlock(this, null), 3)
        }
    }

    /**
     * Holds the lock in first for the whole handleLocked call on third.
     */
    fun flushPending() {
        synchronized(first!!) {
            Outlined.handleLocked(third)
        }
    }

    /**
     * Appends the callable to a serial chain: under the lock in third, it runs after the current
     * tail task in second, on the executor in first.
     */
    fun chainTask(callable: Callable<*>): Task<*> {
        synchronized(third!!) {
            // continueWith passes the callable's return value on as the task's result.
            val task = (second as Task<Any?>).continueWith(first as Executor, CallableContinuation(this, callable, 5))
            // The stored tail is a follow-up of the new task, not the task itself, so the next
            // call waits for this one. Calls are ordered by when they get the lock.
            second = task.continueWith(first as Executor, TaskContinuation(this, 25))
            return task
        }
    }

    /**
     * Same chain as chainTask, but the callable's result is treated as a Task and continueWithTask
     * waits for that inner task.
     */
    fun chainTaskAsync(callable: Callable<*>): Task<*> {
        synchronized(third!!) {
            val task = (second as Task<Any?>).continueWithTask(first as Executor, CallableContinuation(this, callable, 5))
            second = task.continueWith(first as Executor, TaskContinuation(this, 25))
            return task
        }
    }

    /**
     * Builds custom-tabs color extras. A null slot omits its key, and a non-Int value throws
     * ClassCastException. For example, first = 0xFF0000 and the rest null yields a bundle with
     * only the toolbar color.
     */
    fun toCustomTabsBundle(): Bundle {
        val bundle = Bundle()
        first?.let {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it as Int)
        }
        second?.let {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", it as Int)
        }
        third?.let {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", it as Int)
        }
        fourth?.let {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", it as Int)
        }
        return bundle
    }

    /**
     * Every source event below calls maybeUpdateEventDispatcher first. That call may replace the
     * dispatchers in second and third, so they must be read after it, never cached before.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadEventInfo: LoadInfo,
        mediaLoadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // When the child period has no mapping, the error is dropped instead of forwarded.
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (second as SourceEventDispatcher).loadError(loadEventInfo, getMediaLoadData(mediaLoadData, mediaPeriodId), error, wasCanceled)
        }
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (second as SourceEventDispatcher).upstreamDiscarded(getMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * DRM events go through the dispatcher in third, which maybeUpdateEventDispatcher keeps
     * aligned with the same window and period.
     */
    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: PeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (third as DrmDispatcher).drmSessionReleased()
        }
    }

    /**
     * Adapts the support callback to the platform callback in first, reusing the cached wrappers
     * for both the mode and the menu.
     */
    override fun onPrepareActionMode(mode: SupportActionMode, menu: MenuModel): Boolean {
        return (first as android.view.ActionMode.Callback).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu))
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: MenuModel): Boolean {
        return (first as android.view.ActionMode.Callback).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu))
    }

    /**
     * item must be a CompatMenuItem, and the Context in second is used to wrap it.
     */
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        return (first as android.view.ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            androidx.appcompat.view.menu.a_2(second as Context, item as CompatMenuItem)
        )
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: PeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (third as DrmDispatcher).drmKeysLoaded()
        }
    }

    /**
     * Builds an UploadScheduler from the first three providers. The fourth provider is still
     * queried, and its value must cast to TimeSource or the call throws.
     */
    override fun get(): Any {
        val context = (first as InstanceProvider).get() as Context
        val eventStore = (second as InstanceProvider).get() as EventStore
        val config = (third as InstanceProvider).get() as SchedulerConfig
        (fourth as InstanceProvider).get() as TimeSource
        return UploadScheduler(context, eventStore, config)
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: PeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (third as DrmDispatcher).drmKeysRemoved()
        }
    }

    override fun onSourceReady() {}

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (second as SourceEventDispatcher).loadCompleted(loadEventInfo, getMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (second as SourceEventDispatcher).loadCanceled(loadEventInfo, getMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: PeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (third as DrmDispatcher).drmKeysRestored()
        }
    }

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (first as android.view.ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    /**
     * Forwards the H5 event in third only when the SDK's token equals the token in first, and sets
     * the shared MatchFlag so the caller can see a match happened.
     */
    override fun n(sdk: ThinkingAnalyticsSDK) {
        if (sdk.token.equals(first as String?)) {
            (second as MatchFlag).matched = true
            (fourth as TDWebAppInterface).trackFromH5(third as String?, sdk)
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (second as SourceEventDispatcher).downstreamFormatChanged(getMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (second as SourceEventDispatcher).loadStarted(loadEventInfo, getMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * Collects the names of all null slots before failing, so one exception lists every missing
     * property. For example, null first and third give "Missing required properties: platform
     * buildVersion".
     */
    fun buildOperatingSystem(): OperatingSystemInfo {
        var missing = if (first == null) " platform" else ""
        if (second == null) {
            missing = missing + " version"
        }
        if (third == null) {
            missing = Outlined.concat(missing, " buildVersion")
        }
        if (fourth == null) {
            missing = Outlined.concat(missing, " jailbroken")
        }
        // Each missing name adds a leading space, so any non-empty string means at least one slot
        // was null.
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return OperatingSystemInfo(first as Int, second as String, third as String, fourth as Boolean)
    }

    /**
     * state is passed to the DRM dispatcher unchanged.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: PeriodId?, state: Int) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (third as DrmDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: PeriodId?, error: Exception) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (third as DrmDispatcher).drmSessionManagerError(error)
        }
    }

    /**
     * Only first, second and fourth are required; third may stay null and is passed through as a
     * nullable String.
     */
    fun buildOutputConfig(): OutputConfig {
        var missing = if (first == null) " surface" else ""
        if (second == null) {
            missing = missing + " sharedSurfaces"
        }
        if (fourth == null) {
            missing = Outlined.concat(missing, " surfaceGroupId")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return OutputConfig(first as DeferrableSurface, second as List<*>, third as String?, fourth as Int)
    }

    /**
     * For kind 11 this returns the JCA algorithm name stored by the HMAC constructor,
     * "HmacSHA256".
     */
    override fun toString(): String {
        return when (kind) {
            11 -> second as String
            else -> super.toString()
        }
    }

    /**
     * Finds the wrapper for mode by identity (===), not equals, so each distinct mode object gets
     * exactly one wrapper.
     */
    fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        // Linear scan of the list in third; null entries are skipped.
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrapped === mode) {
                return wrapper
            }
        }
        // No match found, so a new wrapper is created with the Context in second and appended, and
        // later calls with the same mode reuse it.
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Writes the map returned by the any-getter accessor in second. A null value writes nothing.
     */
    fun getAndSerialize(generator: JsonOutput, context: SerializerContext, bean: Any?) {
        val value = (second as AnnotatedMember).getValue(bean) ?: return
        // A non-map value is reported through the context as a bad definition for the type of the
        // property in first.
        if (value !is Map<*, *>) {
            context.reportBadDefinition(
                (first as TypedProperty).type,
                String.format(
                    "Value returned by 'any-getter' %s() not java.util.Map but %s",
                    (second as AnnotatedMember).getName(),
                    value.javaClass.name
                )
            )
            throw NullPointerException()
        }
        // fourth is set only when the constructor's serializer was a MapSerializer. In that case
        // the entries go through serializeFields instead of the general serializer in third.
        val mapSerializer = fourth as MapSerializer?
        if (mapSerializer != null) {
            mapSerializer.serializeFields(value, generator, context)
            return
        }
        (third as ValueSerializer).serialize(generator, context, value)
    }

    /**
     * Caches one Menu wrapper per MenuModel in the map in fourth, creating it with the Context in
     * second on first use.
     */
    fun getMenuWrapper(menu: MenuModel): Menu {
        var wrapper = (fourth as ArrayBackedMap).get(menu) as Menu?
        if (wrapper == null) {
            wrapper = MenuWrapper(second as Context, menu)
            (fourth as ArrayBackedMap).put(menu, wrapper)
        }
        return wrapper
    }

    /**
     * For kind 3 the name is fixed; every other kind must hold a String in first, for example
     * "HS256" for kind 11.
     */
    fun getName(): String {
        return when (kind) {
            3 -> "MeteringRepeating"
            else -> first as String
        }
    }

    /**
     * Maps a child window and period into composite-source ids, then updates the dispatchers.
     * Returns false, so the event is dropped, only when a non-null period id has no mapping.
     */
    fun maybeUpdateEventDispatcher(windowIndex: Int, mediaPeriodId: PeriodId?): Boolean {
        var childPeriodId: PeriodId? = null
        // A null mediaPeriodId is allowed: childPeriodId stays null and the event is dispatched
        // for the window alone.
        if (mediaPeriodId != null) {
            childPeriodId = (fourth as CompositeSource).getMediaPeriodIdForChildMediaPeriodId(first, mediaPeriodId)
            if (childPeriodId == null) {
                return false
            }
        }
        val childWindowIndex = (fourth as CompositeSource).getWindowIndexForChildWindowIndex(first, windowIndex)
        val eventDispatcher = second as SourceEventDispatcher
        // A dispatcher is rebuilt only when the window index or period id differs from the current
        // one. Repeated events for the same period reuse it, while the composite source's listener
        // list is shared.
        if (eventDispatcher.windowIndex != childWindowIndex || !Equality.areEqual(eventDispatcher.mediaPeriodId, childPeriodId)) {
            val sourceDispatcher = (fourth as CompositeSource).eventDispatcher
            second = SourceEventDispatcher(sourceDispatcher.listenerAndHandlers, childWindowIndex, childPeriodId)
        }
        // The DRM dispatcher in third is checked separately, since it may be stale even when the
        // source dispatcher is current.
        val drmDispatcher = third as DrmDispatcher
        if (drmDispatcher.windowIndex != childWindowIndex || !Equality.areEqual(drmDispatcher.mediaPeriodId, childPeriodId)) {
            val sourceDrmDispatcher = (fourth as CompositeSource).drmEventDispatcher
            third = DrmDispatcher(sourceDrmDispatcher.listenerAndHandlers, childWindowIndex, childPeriodId)
        }
        return true
    }

    /**
     * Stores the values that n() compares and forwards: the token in first, the flag in second,
     * the event in third and the target in fourth.
     */
    constructor(webAppInterface: TDWebAppInterface, token: String, matchFlag: MatchFlag, event: String) {
        kind = 10
        fourth = webAppInterface
        first = token
        second = matchFlag
        third = event
    }

    /**
     * Sets up the message consumer used by launchCollector: the scope in first, the consumer in
     * second, an unbounded channel in third and the pending counter in fourth.
     */
    constructor(scope: Scope, onComplete: OnCompleteCallback, consumeMessage: MessageConsumer) {
        val onUndeliveredElement = UndeliveredElementHandler.INSTANCE
        kind = 6
        first = scope
        second = consumeMessage
        third = ChannelFactory.create(Int.MAX_VALUE, null, 6)
        fourth = AtomicInteger(0)
        // If the scope's context has a job, its completion triggers onComplete together with the
        // handler for undelivered messages. Without a job, no completion hook is registered.
        val job = (first as Scope).getContext().get(ContextKeys.JOB) as JobHandle?
        job?.invokeOnCompletion(CompletionListener(onComplete, this, onUndeliveredElement, 0))
    }

    /**
     * Stores all four slots as given with any kind, so the caller decides which methods are valid
     * for this instance.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * A MapSerializer is stored twice, in third and fourth, which lets getAndSerialize take its
     * map-specific path.
     */
    constructor(property: Property, accessor: AnnotatedMember, serializer: ValueSerializer) {
        kind = 12
        second = accessor
        first = property
        third = serializer
        if (serializer is MapSerializer) {
            fourth = serializer
        }
    }

    /** The secret is the app.hmac.secret setting; without it the constructor below throws. */
    constructor() : this(CryptoHelper(1), System.getProperty("app.hmac.secret")?.toByteArray(StandardCharsets.UTF_8))

    /**
     * Starts a serial chain whose tail in second is an already-completed task, so the first
     * chained callable runs as soon as the executor schedules it.
     */
    constructor(executor: Executor) {
        kind = 15
        second = Tasks.forResult<Any?>(null)
        // Lock object used by chainTask and chainTaskAsync to make reading and replacing the tail
        // task in second atomic.
        third = Any()
        fourth = ThreadLocal<Any?>()
        first = executor
        executor.execute(androidx.activity.j_2(this, 17))
    }

    /**
     * All four helpers get the application context rather than the passed context, and they share
     * the same error context.
     */
    constructor(context: Context, errorContext: ErrorContext) {
        kind = 0
        val applicationContext = context.applicationContext
        first = RouterProvider(applicationContext, errorContext)
        second = OpenChatAction(applicationContext, errorContext)
        third = ValueProvider(applicationContext, errorContext)
        fourth = ImageLoader(applicationContext, errorContext)
    }

    /**
     * Builds the metering repeating session. It picks a surface size, creates a
     * SurfaceTexture-backed surface and stores it in first, and stores the built session config in
     * second.
     */
    constructor(characteristics: CharacteristicsCompat, displaySizeProvider: DisplaySizeProvider) {
        kind = 3
        fourth = RepeatingSurfaceSizeWorkaround()
        third = MeteringRepeatingConfig()
        // The texture is released by the SurfaceReleaser listener when the deferrable surface
        // terminates, not by this constructor.
        val surfaceTexture = SurfaceTexture(0)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap?
        val size: Size
        // Without a stream map or an output size list, the buffer size is 0x0 and setup still
        // continues.
        if (map == null) {
            Logger.warn("MeteringRepeating", "Can not retrieve SCALER_STREAM_CONFIGURATION_MAP.")
            size = Size(0, 0)
        } else {
            var outputSizes: Array<Size>? = if (Build.VERSION.SDK_INT < 23) {
                map.getOutputSizes(SurfaceTexture::class.java)
            } else {
                map.getOutputSizes(34)
            }
            if (outputSizes != null) {
                // On affected devices with the quirk present, sizes smaller than the workaround
                // minimum are removed before selection.
                if ((fourth as RepeatingSurfaceSizeWorkaround).quirk != null && RepeatingSurfaceQuirk.isAffectedDevice()) {
                    val supportedSizes = ArrayList<Size>()
                    for (candidate in outputSizes) {
                        if (RepeatingSurfaceSizeWorkaround.SIZE_COMPARATOR.compare(candidate, RepeatingSurfaceSizeWorkaround.MINIMUM_SIZE) >= 0) {
                            supportedSizes.add(candidate)
                        }
                    }
                    outputSizes = supportedSizes.toTypedArray()
                }
                // The list is backed by the array, so sorting it also sorts outputSizes.
                val sortedSizes = outputSizes.asList()
                Collections.sort(sortedSizes, SizeAreaComparator(0))
                // The preview size from the display provider sets the target area, capped as the
                // next line shows.
                val previewSize = displaySizeProvider.getPreviewSize()
                // Area is capped at 640x480.
                val maxArea = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
                var chosen: Size? = null
                var largestSmaller: Size? = null
                // Picks a size whose area equals maxArea exactly; failing that, the last size at
                // or below maxArea seen before the first larger one. For example, with maxArea
                // 307200 and sizes 352x288 (101376) and 800x600 (480000), the loop records
                // 352x288, stops at 800x600 and picks 352x288.
                for (candidate in outputSizes) {
                    val area = candidate.width.toLong() * candidate.height
                    if (area == maxArea) {
                        chosen = candidate
                        break
                    }
                    if (area <= maxArea) {
                        largestSmaller = candidate
                        continue
                    }
                    // When the first size already exceeds maxArea, largestSmaller is null and
                    // chosen stays null.
                    if (largestSmaller != null) {
                        chosen = largestSmaller
                    }
                    break
                }
                // If chosen is null, either because every size is larger than maxArea or because
                // none is larger and none matches exactly, the first entry of the sorted list is
                // used.
                size = chosen ?: sortedSizes[0]
            } else {
                Logger.warn("MeteringRepeating", "Can not get output size list.")
                size = Size(0, 0)
            }
        }
        Logger.debug("MeteringRepeating", "MeteringSession SurfaceTexture size: " + size)
        surfaceTexture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(surfaceTexture)
        // The session config is built from the config in third, and the surface is added before
        // build() is called, so the built config includes it.
        val builder = SessionConfigBuilder.createFrom(third as MeteringRepeatingConfig)
        builder.captureConfig.templateType = 1
        val deferrableSurface: DeferrableSurface = ImmediateSurface(surface)
        first = deferrableSurface
        // The release listener runs on a direct executor as soon as the surface's termination
        // future completes.
        FutureUtils.addListener(
            deferrableSurface.getTerminationFuture(),
            SurfaceReleaser(this, surface, surfaceTexture, 3),
            CameraExecutors.directExecutor()
        )
        builder.addSurface(first as DeferrableSurface)
        second = builder.build()
    }

    /**
     * Builds emoji lookup tables from the metadata list in first: the code points go into the char
     * array in second, and each entry is added to the structure in third.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 7
        fourth = typeface
        first = metadataList
        third = v_2(1024)
        // Two chars per entry, enough for a surrogate pair.
        second = CharArray((first as MetadataList).listLength() * 2)
        val count = (first as MetadataList).listLength()
        for (i in 0 until count) {
            val metadata = q_2(i, this)
            // Entry i is written at offset i*2. With 3 entries, the array holds 6 chars and entry
            // 2 starts at index 4.
            Character.toChars(metadata.c(), second as CharArray, i * 2)
            // The length checked here must be positive before b()-1 is passed on, so that argument
            // is never negative. A bad entry throws IllegalArgumentException and stops
            // construction partway through.
            Preconditions.checkArgument(metadata.b() > 0, "invalid metadata codepoint length")
            (third as v_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    /**
     * Starts with an empty wrapper list and an empty menu map; both fill in lazily as callbacks
     * arrive.
     */
    constructor(context: Context, callback: android.view.ActionMode.Callback) {
        kind = 1
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = ArrayBackedMap()
    }

    /**
     * The dispatchers start with a null period. maybeUpdateEventDispatcher replaces them once
     * events carry real window or period ids.
     */
    constructor(source: CompositeSource, id: Any?) {
        kind = 8
        fourth = source
        second = source.createEventDispatcher(null)
        third = source.createDrmEventDispatcher(null)
        first = id
    }

    /**
     * Stores the JWT name in first and the JCA name in second. A null secret throws before the
     * secret and crypto helper are stored.
     */
    constructor(crypto: CryptoHelper, secret: ByteArray?) {
        kind = 11
        first = "HS256"
        second = "HmacSHA256"
        if (secret == null) {
            throw IllegalArgumentException("The Secret cannot be null")
        }
        fourth = secret
        third = crypto
    }

    /**
     * Indexes the descriptor's enum entries by resolved name, then sets up a memoized lookup
     * function and a lazy value backed by the descriptor's storage manager.
     */
    constructor(descriptor: DeserializedClass) {
        kind = 18
        fourth = descriptor
        val entries = descriptor.classProto.enumEntryList as Iterable<*>
        val owner = fourth as DeserializedClass
        // Sizes the map from the entry count, using 10 when the count is unknown, with a floor of
        // 16 buckets.
        val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10))
        val initialCapacity = if (capacity < 16) 16 else capacity
        val entriesByName = LinkedHashMap<Any?, Any?>(initialCapacity)
        // The map keeps proto order. If two entries resolve to the same name, the later one
        // replaces the earlier.
        for (entry in entries) {
            entriesByName.put(NameUtils.getName(owner.context.nameResolver as NameResolver, (entry as EnumEntry).nameIndex), entry)
        }
        first = entriesByName
        val storageManager = (fourth as DeserializedClass).context.getStorageManager()
        // The memoized function in second and the lazy value in third are both bound to this
        // instance, so their results depend on the slots set above.
        val lookup = BoundFunction(19, this, fourth as DeserializedClass)
        second = (storageManager as LockBasedStorage).createMemoizedFunction(lookup)
        val lazyStorageManager = (fourth as DeserializedClass).context.getStorageManager()
        val supplier = BoundSupplier(this, 25)
        third = LazyValue(lazyStorageManager as LockBasedStorage, supplier)
    }

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmField
        var otherInstance: MultiTypeHolder? = null

        /**
         * Creates the kind 0 instance on the first call and returns it afterwards. Later arguments
         * are ignored, and the synchronized annotation prevents two threads from creating separate
         * instances.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, errorContext: ErrorContext): MultiTypeHolder {
            if (instance == null) {
                instance = MultiTypeHolder(context, errorContext)
            }
            return instance!!
        }
    }
}
