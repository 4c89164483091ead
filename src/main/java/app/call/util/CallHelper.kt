/*
 * Gathers many small interface implementations in one class, with static helpers on its companion
 * object. The integer mode is fixed by whichever constructor runs, and construct and get read it
 * to choose their result. Most other overrides do nothing or return null or a fixed default. The
 * rest have real work: processRegistrar rebuilds a component list, logEvent and then write to the
 * Android log, and startCall launches CallActivity.
 */
package app.call.util

import app.crash.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.prefs.DevicesPreferences
import app.prefs.UserPreferences
import app.rtm.RtcConfig
import binding.BindingKey
import binding.BindingSource
import binding.BindingType
import bytes.LogBytes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.ObjectConstructor
import com.kwai.network.sdk.api.KwaiInitCallback
import com.torletor.call.CallActivity
import components.RegisteredComponent
import components.RegistrarProcessor
import flags.FeatureFlags
import inject.ValueFactory
import limits.SessionLimits
import logs.LogStore
import monitoring.MonitoredFactory
import org.json.JSONException
import org.json.JSONObject
import app.billing.PayTracker
import provided.ProvidedValue
import result.Binding
import result.Resolution
import settings.Settings
import settings.SettingsParser
import types.BindingTypes
import values.DefaultValue
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared implementation of several small callbacks, providers and no-op stores.
 *
 * The behaviour of [construct] and [get] is selected by [mode]. The companion object
 * also hosts static helpers, such as starting the call screen.
 */
public class CallHelper : BindingSource,
    ValueFactory,
    Continuation<Any?, Any?>, LogStore,
    AnalyticsLogger, SettingsParser, RegistrarProcessor, ObjectConstructor<Any>, KwaiInitCallback {
    companion object {
        @JvmField
        var sharedInstance: CallHelper? = null

        @JvmField
        var instance: CallHelper? = null

        /**
         * The second null check inside the lock means two threads that both pass the first check
         * still create only one instance. The lock is the UserPreferences class object.
         */
        @JvmStatic
        public fun getStore(context: Context): DevicesPreferences {
            if (DevicesPreferences.instance == null) {
                synchronized(UserPreferences::class.java) {
                    if (DevicesPreferences.instance == null) {
                        // The application context is stored, so the singleton never holds on to
                        // the caller's context.
                        DevicesPreferences.instance = DevicesPreferences(context.applicationContext)
                    }
                }
            }
            return DevicesPreferences.instance!!
        }

        // Default settings that expire one hour from now.
        @JvmStatic
        public fun createConfig(chatViewModels: ChatViewModels): Settings {
            return Settings(
                System.currentTimeMillis() + 3600000,
                SessionLimits(8, 4), FeatureFlags(true, false, false), 10.0, 1.2, 60
            )
        }

        @JvmStatic
        public fun getSettings(): PayTracker {
            return PayTracker.instance
        }

        @JvmStatic
        public fun getConfigProvider(): RtcConfig {
            // The cast throws ClassCastException if the lazy value is not an RtcConfig.
            return RtcConfig.logLazy.value as RtcConfig
        }

        @JvmStatic
        fun startCall(context: Context, bundle: Bundle?) {
            val intent = Intent(context, CallActivity::class.java)
            // A null bundle is still stored under the "callBundle" key.
            intent.putExtra("callBundle", bundle)
            // Starting an activity from a context that is not an Activity throws unless this flag
            // is set, so callers may pass any context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The default of 17 matches no case in construct or get, so a no-arg instance yields a
     * LinkedHashMap and DefaultValue(0).
     */
    @JvmField
    var mode = 17

    public constructor() {
    }

    /**
     * Only 13, 14 and 15 (construct) and 4 and 5 (get) select special results; every other value
     * takes the else branches.
     */
    public constructor(i: Int) : this() {
        this.mode = i
    }

    // Reads the preorder times only to validate the JSON.
    @Throws(JSONException::class)
    public constructor(json: JSONObject) : this(0) {
        // getLong throws JSONException when a key is missing or cannot be read as a long, so
        // construction fails. The values are discarded and mode stays 0.
        json.getLong("preorderReleaseTimeMillis")
        json.getLong("preorderPresaleEndTimeMillis")
    }

    /**
     * The argument is not read; mode 9 takes the default branch in both construct and get.
     */
    public constructor(ignored: Any?) : this(9)

    override fun getLogBytes(): LogBytes? {
        return null
    }

    override fun closeLog() {
    }

    override fun processRegistrar(registrar: ComponentRegistrar): MutableList<*> {
        // The unchecked cast fails only when an element is read as RegisteredComponent and is some
        // other type.
        val components: List<RegisteredComponent> = registrar.getComponents() as List<RegisteredComponent>
        val newComponents: MutableList<RegisteredComponent> = ArrayList<RegisteredComponent>()
        for (component: RegisteredComponent in components) {
            val name = component.name
            if (name != null) {
                // Wrap the factory of every named component.
                val factory = MonitoredFactory(name, component, 1)
                // The copy keeps every field of the original except the factory.
                newComponents.add(
                    RegisteredComponent(
                        name,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        factory,
                        component.publishedEvents
                    )
                )
            } else {
                // Unnamed components are passed through as the same object, not copied.
                newComponents.add(component)
            }
        }
        // The result has the same size and order as the registrar's list.
        return newComponents
    }

    override fun findBinding(key: BindingKey, clazz: java.lang.Class<*>): Binding? {
        return null
    }

    override fun construct(): Any {
        // For example, mode 15 gives a ConcurrentHashMap, which rejects null keys and values,
        // unlike the other three collections.
        when (this.mode) {
            13 -> return LinkedHashSet<Any?>()
            14 -> return ArrayList<Any?>()
            15 -> return ConcurrentHashMap<Any, Any>()
            else -> return LinkedHashMap<Any, Any?>()
        }
    }

    override fun getLogText(): String? {
        return null
    }

    override fun resolveBinding(key: BindingKey, clazz: java.lang.Class<*>): Resolution {
        // Every key and class resolves to the same default.
        return Resolution.DEFAULT
    }

    override fun get(): Any {
        when (this.mode) {
            4 -> return "com.google.android.datatransport.events"
            // Mode 5 reads the shared instance at call time, so it throws until
            // ProvidedValue.instance has been set.
            5 -> run {
                val value: ProvidedValue? = ProvidedValue.instance
                if (value == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return value
            }
            else -> return DefaultValue(0)
        }
    }

    override fun getType(): BindingType {
        return BindingTypes.defaultType()
    }

    override fun parseSettings(chatViewModels: ChatViewModels, json: JSONObject?): Settings {
        return CallHelper.createConfig(chatViewModels)
    }

    override fun writeToLog(timestamp: Long, message: String?) {
    }

    override fun logEvent(bundle: Bundle?) {
        // Level 3 is Log.DEBUG, so nothing is written unless debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun onFail(code: Int, message: String?) {
    }

    override fun onSuccess() {
    }

    public override fun then(task: Task<Any?>): Any? {
        // The exception is logged only for a failed task. A successful or failed task alike makes
        // the continuation return null, so a chained task's result is always null.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }
}
