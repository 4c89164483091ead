/*
 * Holds one untyped target plus an integer index. Each constructor decides what the target is,
 * such as an insets controller, a content-info builder, a big-endian ByteBuffer or a copy of a
 * message Bundle. The interface methods cast the target to the type they expect, so callers must
 * use the constructor that matches the methods they later call; a mismatch fails with
 * ClassCastException. The Bundle-backed members all read through getRawString, and getJsonArray,
 * the typed getters and getLocalizedString are built on it. The ByteBuffer members read and skip
 * from the buffer's current position.
 */
package app.core

import android.content.ClipData
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsetsController

import androidx.media.AudioAttributesCompat
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentDiscoveryService
import com.google.gson.internal.ObjectConstructor

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.CancellationException

import org.json.JSONArray
import org.json.JSONException

/**
 * target is shared by every member, and index picks the branch in onSuccess and onFailure. Each
 * secondary constructor sets both fields, while the primary constructor lets a caller supply any
 * pair directly.
 */
class DispatchHolder(var target: Any?, var index: Int) : futures.FutureCallback, completer.CompleterResolver,
    support.DiagnosticsCallback, animatable.KeyframeSource, injection.Binding, factory.InstanceFactory,
    dependency.Dependency, scoped.ScopedProvider, Continuation<Any?, Any?>, ObjectConstructor<Any?>,
    adload.AdLoadListener {

    /**
     * Looks up the session quirk in the given set. target becomes its value, or null when the
     * quirk is absent, and index stays 1.
     */
    constructor(quirks: quirk.Quirks) : this(null, 1) {
        val sessionQuirk = quirks.get(devicequirk.SessionQuirk::class.java) as devicequirk.SessionQuirk?
        target = sessionQuirk?.value
    }

    constructor() : this(ComponentDiscoveryService::class.java, 24)

    constructor(mediaHolder: app.call.util.MediaHolder) : this(mediaHolder, 4)

    // index 16 holds the view's overlay, every other index an insets controller for the view
    constructor(view: View, index: Int) : this(null, index) {
        if (index != 16) {
            // From API 30 the Api30 controller is used; older releases get the compat
            // implementation.
            target = if (Build.VERSION.SDK_INT >= 30) {
                viewcompat.InsetsControllerApi30(view)
            } else {
                viewcompat.InsetsControllerCompatImpl(view)
            }
        } else {
            target = view.overlay
        }
    }

    /**
     * Sets big-endian order on the caller's own buffer, not on a copy, so readUnsignedInt reads
     * the most significant byte first.
     */
    constructor(t: ByteBuffer) : this(t, 8) {
        t.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(data: ClipData, flags: Int) : this(null, 5) {
        // From API 31 the Api31 builder is used and the compat builder below it; data and flags
        // reach either one unchanged.
        this.target = when {
            Build.VERSION.SDK_INT >= 31 -> viewcompat.ContentInfoBuilderApi31(data, flags)
            else -> viewcompat.ContentInfoBuilderCompat(data, flags)
        }
    }

    // index 9 and 12 keep their own target; any other index becomes a device quirk holder with index 2
    constructor(index: Int) : this(null, index) {
        if (index != 9) {
            if (index != 12) {
                // The caller's index is overwritten with 2 here, so any later index check sees 2.
                this.target = devicequirk.DeviceQuirks.get(devicequirk.DeviceQuirk::class.java) as devicequirk.DeviceQuirk?
                this.index = 2
            } else {
                target = MediaHelper(22)
            }
        } else {
            AudioAttributesCompat.b
            target = when {
                // From API 26 the Api26 builder is used; earlier releases use the legacy builder
                // created with 11 and 0.
                Build.VERSION.SDK_INT >= 26 -> audioattrs.AudioAttributesApi26Builder()
                else -> legacy.LegacyAttributesBuilder(11, 0)
            }
        }
    }

    /**
     * A null bundle fails fast with NullPointerException naming data. Otherwise target is a new
     * Bundle copied from it, so later puts or removes on the caller's bundle do not reach the
     * getters.
     */
    constructor(bundle: Bundle?) : this(null, 26) {
        if (bundle == null) {
            throw NullPointerException("data")
        } else {
            this.target = Bundle(bundle)
        }
    }

    constructor(g: drm.DrmSessionHolder) : this(g, 11)

    /**
     * Wraps an existing platform insets controller directly, with index 6.
     */
    constructor(controller: WindowInsetsController) : this(null, 6) {
        this.target = viewcompat.InsetsControllerApi30(controller)
    }

    /**
     * Builds a scheduler config from the clock supplied by the provider in target, with one entry
     * per priority. DEFAULT gets delta 30000 ms and HIGHEST 1000 ms, both with a maximum delay of
     * 86400000 ms. VERY_LOW uses 86400000 ms for both values and carries the DEVICE_IDLE flag.
     */
    override fun get(): Any? {
        val clock = (target as providers.ValueProvider).get() as time.Clock?
        val builder = extractor.ConfigBuilder(27)
        val defaultPriority = priority.Priority.DEFAULT
        val defaultConfig = config.ConfigValueBuilder(4)
        val defaultFlags = Collections.emptySet<Any?>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultConfig.flags = defaultFlags
        defaultConfig.delta = 30000L
        defaultConfig.maxAllowedDelay = 86400000L
        val defaultValue = defaultConfig.build()
        (builder.values as MutableMap<Any?, Any?>).put(defaultPriority, defaultValue)
        val highestPriority = priority.Priority.HIGHEST
        val highestConfig = config.ConfigValueBuilder(4)
        val highestFlags = Collections.emptySet<Any?>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestConfig.flags = highestFlags
        highestConfig.delta = 1000L
        highestConfig.maxAllowedDelay = 86400000L
        val highestValue = highestConfig.build()
        (builder.values as MutableMap<Any?, Any?>).put(highestPriority, highestValue)
        val veryLowPriority = priority.Priority.VERY_LOW
        val veryLowConfig = config.ConfigValueBuilder(4)
        val veryLowFlags = Collections.emptySet<Any?>()
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowConfig.flags = veryLowFlags
        veryLowConfig.delta = 86400000L
        veryLowConfig.maxAllowedDelay = 86400000L
        // VERY_LOW's empty flag set is replaced here by an unmodifiable set holding only
        // DEVICE_IDLE.
        val idleFlags = arrayOf(scheduling.Flag.DEVICE_IDLE)
        val idleFlagSet = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (idleFlagSet == null) {
            throw NullPointerException("Null flags")
        }
        veryLowConfig.flags = idleFlagSet
        val veryLowValue = veryLowConfig.build()
        (builder.values as MutableMap<Any?, Any?>).put(veryLowPriority, veryLowValue)
        builder.clock = clock
        // If the provider yields no clock, the call ends in NullPointerException and no config is
        // returned.
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Counts configured keys against all Priority constants. With the three entries above, the
        // check passes only while Priority declares at most three values; a fourth constant would
        // throw.
        if ((builder.values as Map<*, *>).keys.size < priority.Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        // The filled map goes into the result and the builder gets a fresh empty map, so later use
        // of the builder cannot change the returned config.
        val configuredValues = builder.values as MutableMap<Any?, Any?>
        builder.values = HashMap<Any?, Any?>()
        val configuredClock = builder.clock as time.Clock?
        return scheduling.SchedulerConfig(configuredClock, configuredValues)
    }

    /**
     * target must be a non-empty list of keyframes. A static first keyframe yields a point
     * animation over the whole list, otherwise a path animation; an empty list fails on element 0.
     */
    override fun createSequence(): keyframe.KeyframeAnimation {
        if (((target as List<*>)[0] as timeline.Keyframe).isStatic()) {
            return keyframe.PointAnimation(target as List<*>, 1)
        }
        return keyframe.PathAnimation(target as List<*>)
    }

    override fun hasSingleEntry(): kotlin.Boolean {
        // True only for a list of exactly one static keyframe. For an empty list, the size test
        // fails first and element 0 is never read.
        return (target as List<*>).size == 1 && ((target as List<*>)[0] as timeline.Keyframe).isStatic()
    }

    override fun getList(): List<*> {
        return target as List<*>
    }

    override fun logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Forwards code and data to the shared diagnostics logger first, then stores code as the
     * result code of the receiver held in target.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        app.call.util.ApiCallWrapper.logDiagnostics.onResultReceived(code, data)
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun setFutureResult(c: completer.Completer): Any {
        // checkState receives whether the chain still has no completer, with a message saying the
        // result may be set only once. The returned text only labels the chain.
        preconditions.ScopeFactory.checkState("The result can only set once!", (target as futures.FutureChain).completer == null)
        (target as futures.FutureChain).completer = c
        return "FutureChain[" + (target as futures.FutureChain) + "]"
    }

    /**
     * 读取光效设置：颜色、亮灯时长、灭灯时长
     * @return 缺失或无效时为 `null`
     */
    val lightSettings: IntArray?
        get() {
            val lightSettings: JSONArray? = this.getJsonArray("gcm.n.light_settings")
            if (lightSettings == null) {
                return null
            }
            val colorArgb = IntArray(3)
            try {
                // Exactly three entries are required. For example, ["#FF0000", 100, 200] gives the
                // parsed color, 100 and 200, while a two-entry array is logged and returns null.
                if (lightSettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                // parseColor throws IllegalArgumentException for an unrecognised color string; the
                // second catch logs it together with its message.
                val color: Int = Color.parseColor(lightSettings.optString(0))
                if (color == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                colorArgb[0] = color
                // optInt returns 0 for a missing or non-numeric entry, so a bad duration becomes 0
                // instead of failing.
                colorArgb[1] = lightSettings.optInt(1)
                colorArgb[2] = lightSettings.optInt(2)
                return colorArgb
            } catch (ex: JSONException) {
                Log.w(
                    TAG, "LightSettings is invalid: " +
                            lightSettings + ". Skipping setting LightSettings"
                )
            } catch (ex: IllegalArgumentException) {
                Log.w(
                    TAG, "LightSettings is invalid: " +
                            lightSettings + ". " + ex.message + ". Skipping setting LightSettings"
                )
            }
            return null
        }

    /**
     * Gets the vibrate timing pattern. Returns null if not set or invalid.
     */
    val vibrateTimings: LongArray?
        get() {
            val vibrateTimingsArray: JSONArray? = this.getJsonArray("gcm.n.vibrate_timings")
            if (vibrateTimingsArray == null) {
                return null
            }
            try {
                // At least two entries are needed; "[]" or a single value is logged and gives
                // null. For example, [0, 200, 100] becomes {0, 200, 100}, and optLong turns any
                // non-numeric entry into 0.
                if (vibrateTimingsArray.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val size: Int = vibrateTimingsArray.length()
                val vibrateTimings = LongArray(size)
                for (i in vibrateTimings.indices) {
                    vibrateTimings[i] = vibrateTimingsArray.optLong(i)
                }
                return vibrateTimings
            } catch (ex: JSONException) {
                Log.w(
                    TAG,
                    "User defined vibrateTimings is invalid: $vibrateTimingsArray. Skipping setting vibrateTimings."
                )
                return null
            } catch (ex: NumberFormatException) {
                Log.w(
                    TAG,
                    "User defined vibrateTimings is invalid: $vibrateTimingsArray. Skipping setting vibrateTimings."
                )
            }
            return null
        }

    val link: Uri?
        /**
         * Gets the `link_android` value of the notification, falling back to `link`.
         *
         * @return the parsed link, or null if neither is set
         */
        get() {
            // link_android wins, and link is read only when the first is missing or empty. When
            // both are empty, the result is null rather than an empty Uri.
            var link: String? = this.getRawString("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = this.getRawString("gcm.n.link")
            }
            return if (TextUtils.isEmpty(link)) {
                null
            } else Uri.parse(link)
        }

    /**
     * Copies the bundle, then keeps only keys starting with google.c.a. plus the key from. Every
     * other key is removed from the copy, and target itself is left unchanged.
     */
    fun filterExtras(): Bundle {
        val filteredBundle = Bundle(target as Bundle)
        for (key in (target as Bundle).keySet()) {
            val nonNotificationKey: kotlin.Boolean =
                key.startsWith("google.c.a.") || key == "from"
            if (!nonNotificationKey) {
                filteredBundle.remove(key)
            }
        }
        return filteredBundle
    }

    fun getLocKey(key: String): String? {
        // For example, gcm.n.title is looked up as gcm.n.title_loc_key, with the same prefix
        // fallback that getRawString applies.
        val locKeyKey: String = key + "_loc_key"
        return this.getRawString(locKeyKey)
    }

    fun getLocalizedArgs(key: String): Array<out Any?>? {
        val locArgsKey: String = key + "_loc_args"
        // The array stored under key plus _loc_args is returned as strings in the same order. A
        // missing, empty or malformed entry gives null.
        val locArgsArray: JSONArray? = this.getJsonArray(locArgsKey)
        if (locArgsArray == null) {
            return null
        }
        val locArgs: Array<String?> = arrayOfNulls<String>(locArgsArray.length())
        for (i in locArgs.indices) {
            locArgs[i] = locArgsArray.optString(i)
        }
        return locArgs
    }

    /**
     * 获取字符串，找不到 gcm.n. 前缀的键时改用 gcm.notification. 前缀
     */
    fun getRawString(key: String): String? {
        // The fallback applies only when key is absent and starts with gcm.n.; for example,
        // gcm.n.title switches to gcm.notification.title if that key exists. Otherwise the
        // original key is kept, and getString returns null for it.
        var key: String = key
        val bundle: Bundle = target as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val nonPrefixedKey: String = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if ((target as Bundle).containsKey(nonPrefixedKey)) {
                key = nonPrefixedKey
            }
        }
        return bundle.getString(key)
    }

    /**
     * 获取json串
     */
    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayString: String? = this.getRawString(key)
        // Absent or empty strings return null before parsing. A parse failure is logged with the
        // prefix-stripped key and also returns null, so callers cannot tell a missing value from a
        // malformed one.
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null
        }
        try {
            return JSONArray(jsonArrayString)
        } catch (ex: JSONException) {
            Log.w(
                TAG, "Malformed JSON for key " +
                        stripGcmPrefix(key) + ": " + jsonArrayString + ", falling back to default"
            )
            return null
        }
    }

    /**
     * 获取布尔值
     */
    fun getDefaultBoolean(key: String): kotlin.Boolean {
        val s: String? = this.getRawString(key)
        // True for "1" or any letter case of "true". A missing key gives false, because
        // parseBoolean(null) is false.
        return "1" == s || java.lang.Boolean.parseBoolean(s)
    }

    /**
     * 获取int
     */
    fun getDefaultInteger(key: String): kotlin.Int? {
        val s: String? = this.getRawString(key)
        // A missing or empty value and non-numeric text both give null; for example, "42" gives
        // 42, while "4.2" is logged and gives null.
        if (TextUtils.isEmpty(s)) {
            return null
        }
        try {
            return s!!.toInt()
        } catch (ex: NumberFormatException) {
            Log.w(
                TAG,
                "Couldn't parse value of " + stripGcmPrefix(key) + "(" + s + ") into an int"
            )
        }
        return null
    }

    val eventTime: Long?
        /**
         * 事件时间
         */
        get() {
            // Parsed as a decimal long; an unparseable value is logged and returns null, the same
            // as a missing one.
            val eventTime: String? = this.getRawString("gcm.n.event_time")
            if (!TextUtils.isEmpty(eventTime)) {
                try {
                    return eventTime!!.toLong()
                } catch (ex: NumberFormatException) {
                    Log.w(
                        TAG,
                        "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + eventTime + ") into a long"
                    )
                }
            }
            return null
        }

    /**
     * A literal value under key wins. Otherwise the _loc_key entry names a string resource in
     * packageName, which is formatted with the _loc_args entries when those exist.
     */
    fun getLocalizedString(res: Resources, packageName: String?, key: String): String? {
        val directString: String? = this.getRawString(key)
        if (!TextUtils.isEmpty(directString)) {
            return directString
        }
        val locKey: String? = this.getLocKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource has that name; this is logged and gives
        // null.
        val resourceId: Int = res.getIdentifier(locKey, "string", packageName)
        if (resourceId == 0) {
            val omittedKey: String = stripGcmPrefix(key + "_loc_key")
            Log.w(
                TAG,
                "$omittedKey resource not found: $key Default value will be used."
            )
            return null
        }
        val locArgs: Array<out Any?>? = getLocalizedArgs(key)
        // Without an args array the resource comes back unformatted. With one, a format that needs
        // more arguments than supplied throws MissingFormatArgumentException, which is logged and
        // gives null.
        if (locArgs == null) {
            return res.getString(resourceId)
        }
        try {
            return res.getString(resourceId, *locArgs)
        } catch (e: MissingFormatArgumentException) {
            val omittedKey: String = stripGcmPrefix(key)
            Log.w(
                TAG, "Missing format argument for " + omittedKey + ": " +
                        Arrays.toString(locArgs) + " Default value will be used.", e
            )
        }
        return null
    }

    /**
     * Only image sample MIME types are checked; any other type, including a null one, gets the
     * value built from 0. AVIF needs API 34, HEIC and HEIF need API 26, and JPEG, WebP, BMP and
     * PNG always pass. Any other image type fails.
     */
    fun codecSupport(format: common.Format): Int {
        val mediaType: String? = format.sampleMimeType
        if (mediaType != null && common.MimeTypeUtil.isImage(mediaType)) {
            mediautil.SdkLevel.version
            val mimeType: String = format.sampleMimeType
            val imageFormat: Int = when (mimeType) {
                "image/avif" -> 0
                "image/heic" -> 1
                "image/heif" -> 2
                "image/jpeg" -> 3
                "image/webp" -> 4
                "image/bmp" -> 5
                "image/png" -> 6
                else -> -1
            }

            val apiLevel: Int = mediautil.SdkLevel.version
            val deviceSupportsFormat: kotlin.Boolean = when (imageFormat) {
                0 -> apiLevel >= 34
                1, 2 -> apiLevel >= 26
                3, 4, 5, 6 -> true
                else -> false
            }

            // A supported format returns the value built from 4, and a failing image type returns
            // the one built from 1. For example, image/heic at API 25 gets the value built from 1.
            return if (deviceSupportsFormat) utils.StringUtils.create(4, 0, 0, 0)
            else utils.StringUtils.create(1, 0, 0, 0)
        }
        return utils.StringUtils.create(0, 0, 0, 0)
    }

    override fun onAdLoaded() {
        // target must hold the cache, the request info and the loaded ad. The ad is put in the
        // cache's map under the request id, replacing any earlier ad with that id.
        val triple = target as holder.ValueTriple
        ((triple.first as ads.AdCache).loadedAds as MutableMap<Any?, Any?>)
            .put((triple.second as adload.AdRequestInfo).id, triple.third as admodel.LoadedAd)
    }

    override fun onSuccess(result: Any?) {
        // Index 0 ignores the result.
        when (index) {
            0 -> return
            else -> {
                target as source.LoadTask
                throw NullPointerException()
            }
        }
    }

    fun onConsumeResponse(result: service.BillingResponse, token: String?) {
        // Wraps the response and token in one outcome and completes the deferred result in target
        // with it; target must be the Impl class.
        val deferredResult = target as deferred.CompletableResult
        val outcome = service.ConsumeOutcome(result, token)
        (deferredResult as deferred.CompletableResultImpl).complete(outcome)
    }

    fun onInitialized() {
        val mediaSource = target as playback.PlaybackController
        // The initialized flag and the offset are read under the time-sync lock so they are seen
        // together. Before initialization, a fixed sentinel value is stored instead, and then the
        // controller processes its manifest with true.
        val offset: Long = synchronized(support.TimeSync.valueLock) {
            if (support.TimeSync.isInitialized) support.TimeSync.elapsedRealtimeOffsetMs else -9223372036854775807L
        }
        playback.PlaybackController.instanceCount
        mediaSource.elapsedRealtimeOffsetMs = offset
        mediaSource.processManifest(true)
    }

    /**
     * Calls the no-argument constructor held in target. For InvocationTargetException, the
     * rethrown cause is the exception the constructor itself threw, not the reflective wrapper.
     */
    override fun construct(): Any? {
        try {
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + reflection.ReflectionSupport.constructorToString(target as Constructor<*>) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + reflection.ReflectionSupport.constructorToString(target as Constructor<*>) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            reflection.ReflectionSupport.recordHelper
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun provide(): Any {
        // Delegates to the provider in target and turns a null result into NullPointerException,
        // so callers always get a non-null client.
        return (target as scoped.ScopedProvider).provide() as services.ServiceClient?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun onFailure(exception: Throwable) {
        when (index) {
            0 -> {
                // Under the session lock, the opener is always stopped first. The session is then
                // closed only when its state index is 3, 5 or 6 and the failure is not a
                // cancellation, so a cancelled open leaves the state alone.
                val session = target as SessionController
                synchronized(session.lock) {
                    (session.openerHolder.current as SessionOpener).stop()
                    val state: Int = ServiceLocator.stateIndex(session.state)
                    if ((state == 3 || state == 5 || state == 6) && exception !is CancellationException) {
                        app.call.util.ApiCallWrapper.logError("CaptureSession", "Opening session with fail " + ServiceLocator.stateName(session.state), exception)
                        session.finishClose()
                    }
                }
            }
            else -> {
                target as source.LoadTask
                throw NullPointerException()
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Ignores the task and returns null as the continuation result.
        return null
    }

    /**
     * 读取无符号int转long
     */
    fun readUnsignedInt(): Long {
        // The 0xFFFFFFFF mask keeps the 32 bits as a non-negative long: bytes FF FF FF FE, read as
        // int -2, become 4294967294. The position advances by four.
        return 0xFFFFFFFFL and (target as ByteBuffer).int.toLong()
    }

    /**
     * Moves the position forward without reading. Buffer.position throws IllegalArgumentException
     * if the new position passes the limit or is negative.
     */
    fun skipBytes(length: Int) {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(buffer.position() + length)
    }

    companion object {
        /**
         * Tag for every warning logged by the notification getters.
         */
        private const val TAG = "NotificationParams"

        /**
         * Get whether the event info includes the emergency bit.
         *
         * @param data A bundle containing FCM data parameters.
         * @return True if there is an emergency.
         */
        @JvmStatic
        fun hasEmergencyFlag(data: Bundle): kotlin.Boolean {
            // Checks gcm.n.e, then gcm.notification.e; only the exact string "1" counts as set.
            val e1: String? = data.getString("gcm.n.e")
            return "1" == e1 || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Strip the GCM prefix from a notification parameter key
         */
        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Removes the six-character gcm.n. prefix; for example, gcm.n.title becomes title.
            // Keys without the prefix come back unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }
}
