package app.datastore

import android.content.Context
import e7.ValueProvider
import f9.Descriptor
import g6.PrefsSerializer
import hj.EmptyCollection
import hm.CoroutineLauncher
import hm.DispatcherHolder
import j6.ChatStateCallback
import j8.ViewSpec
import java.util.Arrays
import kotlin.jvm.internal.j_2
import l7.ValueItem
import mm.CallScope
import app.datastore.flow.MigrationInitializer
import app.datastore.flow.PreferenceStore
import app.datastore.flow.StoreEngine
import nn.CorruptionHandler
import q1.StorageProvider
import q1.StoreWrapper
import r8.TypeHolder
import u.ViewModelScopes
import wl.DispatcherProvider
import app.datastore2.GetBooleanPref
import app.datastore2.GetIntPref
import app.datastore2.GetStringPref
import app.datastore2.SetBooleanPref
import app.datastore2.SetIntPref
import app.datastore2.SetLongPref
import app.datastore2.SetStringPref
import yj.ScopeFactory

abstract class DataStoreBase(var dataStore: Any? = null, val kind: Int = 4) : ValueProvider {

    val dataClass: Class<*>
        get() {
            return (dataStore as TypeHolder).type
        }

    final override val isSettled: Boolean
        get() {
            // Settled when there are no values, or exactly one value whose item reports empty; two
            // or more values never count as settled.
            val values = this.values
            return values.isEmpty() || values.size == 1 && (values[0] as ValueItem).isEmpty()
        }

    final override val values: List<*>
        get() {
            // The same dataStore field is read here as a list, as a TypeHolder in dataClass and as
            // a store or matcher elsewhere, so each accessor only works for the matching kind of
            // object.
            return dataStore as List<*>
        }

    // Wires storage, serializer, migrations and scope into the preference store
    fun initDataStore(context: Context, name: String?) {
        // No migrations are registered, so the initializer list runs over an empty collection.
        val migrations = EmptyCollection.instance
        // Store I/O runs on the background dispatcher plus whatever context the provider adds, not
        // on the caller's thread.
        val scope: CallScope = ScopeFactory.create(DispatcherHolder.background.plus(DispatcherProvider.create()))
        val fileSupplier = ChatStateCallback(8, context, name)
        val serializer = PrefsSerializer.instance
        val storage = StorageProvider(0, fileSupplier)
        val corruptionHandler = CorruptionHandler()
        val initializers = ViewModelScopes.of(MigrationInitializer(migrations, null))
        val engine = StoreEngine(storage, serializer, initializers, corruptionHandler, scope)
        // Until this runs, every put method throws UninitializedPropertyAccessException.
        dataStore = StoreWrapper(engine)
    }

    suspend fun putBoolean(key: String?, value: Boolean) {
        // A null or unset store is reported as an uninitialized lateinit rather than as a
        // NullPointerException.
        val store = dataStore as PreferenceStore?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        j_2.q(store, SetBooleanPref(key, value, null))
    }

    suspend fun putInt(value: Int, key: String?) {
        val store = dataStore as PreferenceStore?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        j_2.q(store, SetIntPref(value, key, null))
    }

    suspend fun putLong(value: Long, key: String?) {
        val store = dataStore as PreferenceStore?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        j_2.q(store, SetLongPref(value, key, null))
    }

    suspend fun putString(value: String?, key: String?) {
        val store = dataStore as PreferenceStore?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        j_2.q(store, SetStringPref(value, key, null))
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        // Blocks the calling thread until the read finishes, so calling it on the main thread
        // stalls the UI for the whole disk read.
        return CoroutineLauncher.runBlocking(GetBooleanPref(this, key, default, null))
    }

    fun getInt(key: String?): Int {
        // A missing key reads as 0, because the default is fixed rather than supplied by the
        // caller.
        return CoroutineLauncher.runBlocking(GetIntPref(this, key, 0, null))
    }

    fun getString(key: String?, default: String?): String {
        return CoroutineLauncher.runBlocking(GetStringPref(this, key, default, null))
    }

    // A match result of 0 means true and 1 means false; anything else, or no matcher, falls back
    fun matches(md: CharSequence?, fragIndex: Int): Boolean {
        // Null text or a negative fragIndex is rejected with IllegalArgumentException.
        if (!(md == null) && fragIndex >= 0) {
            val sub: Int = md.length - fragIndex
            // A fragIndex greater than the text length is also rejected; one equal to the length
            // is allowed, leaving an empty tail.
            if (sub >= 0) {
                val data = dataStore as TextMatcher?
                if (data == null) {
                    return defaultResult()
                } else {
                    val parse: Int = data.match(md, fragIndex)
                    // Only 0 and 1 are definite answers; any other result defers to the subclass
                    // through defaultResult().
                    if (parse != 0) {
                        if (parse != 1) {
                            return defaultResult()
                        } else {
                            return false
                        }
                    } else {
                        return true
                    }
                }
            } else {
                throw IllegalArgumentException()
            }
        } else {
            throw IllegalArgumentException()
        }
    }

    final override fun toString(): String {
        // Only kind 2 gets the values listing, and an empty list prints as an empty string; other
        // kinds use the default Object string.
        when (kind) {
            2 -> {
                val values = this.values
                return if (!values.isEmpty()) {
                    "values=".plus(Arrays.toString(values.toTypedArray()))
                } else ""
            }
        }
        return super.toString()
    }

    abstract fun defaultResult(): Boolean

    abstract fun supportedTypes(): Array<Class<*>>

    abstract fun target(): ViewSpec

    abstract fun descriptor(): Descriptor

    abstract fun resolve(flag: Boolean): Any?
}
