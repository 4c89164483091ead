/*
 * Abstract base class whose single dataStore field is cast to a different type by each group of
 * methods. After initDataStore it holds a Preferences DataStore, which the put methods write to on
 * IO and the get methods read through runBlocking helpers. dataClass expects a TypeHolder, values
 * and isSettled expect a List, and matches expects a TextMatcher. kind chooses how toString
 * prints. The open hooks at the end throw until a subclass overrides them.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import e7.ValueProvider
import f9.Descriptor
import j8.ViewSpec
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import l7.ValueItem
import r8.TypeHolder
import app.datastore2.GetBooleanPref
import app.datastore2.GetIntPref
import app.datastore2.GetStringPref
import app.datastore2.SetBooleanPref
import app.datastore2.SetIntPref
import app.datastore2.SetLongPref
import app.datastore2.SetStringPref

/**
 * dataStore stays null until it is passed in or initDataStore runs, and the put methods reject
 * null.
 */
abstract class DataStoreBase(var dataStore: Any? = null, val kind: Int = 4) : ValueProvider {

    val dataClass: Class<*>
        get() {
            // Throws ClassCastException unless dataStore is a TypeHolder.
            return (dataStore as TypeHolder).type
        }

    final override val isSettled: Boolean
        get() {
            val values = this.values
            // Examples: [] and [empty ValueItem] are settled, but a list of two items is not, even
            // if both are empty.
            return values.isEmpty() || values.size == 1 && (values[0] as ValueItem).isEmpty()
        }

    final override val values: List<*>
        get() {
            // Throws unless dataStore is a non-null List.
            return dataStore as List<*>
        }

    // Wires storage, serializer, migrations and scope into the preference store
    fun initDataStore(context: Context, name: String?) {
        val migrations = emptyList<DataMigration<Preferences>>()
        // SupervisorJob keeps one failed child from cancelling the scope; the scope is never
        // cancelled here, so it lives as long as the store.
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
        // The file is <files dir>/datastore/<name>.preferences_pb, as preferencesDataStore keeps it.
        val fileSupplier = { File(context.applicationContext.filesDir, "datastore/" + name + ".preferences_pb") }
        // The corruption handler is null, so a corrupt file surfaces as an exception. Calling this
        // again with the same name makes a second active DataStore on one file, which DataStore
        // rejects.
        dataStore = PreferenceDataStoreFactory.create(null, migrations, scope, fileSupplier)
    }

    // Each write is made from IO: DataStore runs a write's transform in its caller's context, and
    // the app writes from the main thread inside runBlocking (NotifyHandler, UiEventHandler), so a
    // write begun from a main-thread context could wait for good on a main thread blocked behind it.
    suspend fun putBoolean(key: String, value: Boolean) {
        // A null store reaches the explicit throw; a non-DataStore object throws
        // ClassCastException instead.
        val store = dataStore as DataStore<Preferences>?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        // edit applies the SetBooleanPref transform atomically to the stored preferences before
        // returning.
        withContext(Dispatchers.IO) { store.edit { SetBooleanPref(key, value)(it) } }
    }

    /**
     * Here the value comes before the key, which is the reverse of putBoolean.
     */
    suspend fun putInt(value: Int, key: String) {
        val store = dataStore as DataStore<Preferences>?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        withContext(Dispatchers.IO) { store.edit { SetIntPref(key, value)(it) } }
    }

    suspend fun putLong(value: Long, key: String) {
        val store = dataStore as DataStore<Preferences>?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        withContext(Dispatchers.IO) { store.edit { SetLongPref(key, value)(it) } }
    }

    // The first argument is the key: it goes on as SetStringPref's key.
    suspend fun putString(value: String, key: String) {
        val store = dataStore as DataStore<Preferences>?
        if (store == null) {
            throw UninitializedPropertyAccessException("lateinit property dataStore has not been initialized")
        }
        withContext(Dispatchers.IO) { store.edit { SetStringPref(value, key)(it) } }
    }

    /**
     * runBlocking holds the calling thread until the read finishes.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return runBlocking { GetBooleanPref(this@DataStoreBase, key, default)() }
    }

    /**
     * Returns 0 when the key has no value.
     */
    fun getInt(key: String): Int {
        return runBlocking { GetIntPref(this@DataStoreBase, key, 0)() }
    }

    fun getString(key: String, default: String): String {
        return runBlocking { GetStringPref(this@DataStoreBase, key, default)() }
    }

    // A match result of 0 means true and 1 means false; anything else, or no matcher, falls back
    fun matches(md: CharSequence?, fragIndex: Int): Boolean {
        // md must be non-null and fragIndex must lie in 0..md.length; for example, with "abc", 3
        // is accepted (sub is 0) and 4 throws.
        if (!(md == null) && fragIndex >= 0) {
            val sub: Int = md.length - fragIndex
            if (sub >= 0) {
                val data = dataStore as TextMatcher?
                if (data == null) {
                    // The base defaultResult throws UnsupportedOperationException, so a subclass
                    // needs to override it before this branch can return a value.
                    return defaultResult()
                } else {
                    val parse: Int = data.match(md, fragIndex)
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
        // Only kind 2 gets custom text, such as "values=[a, b]", or "" when the list is empty; the
        // default kind 4 uses Object.toString.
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

    /**
     * Each hook throws UnsupportedOperationException until a subclass overrides it; matches calls
     * defaultResult.
     */
    open fun defaultResult(): Boolean = throw UnsupportedOperationException()

    open fun supportedTypes(): Array<Class<*>> = throw UnsupportedOperationException()

    open fun target(): ViewSpec = throw UnsupportedOperationException()

    open fun descriptor(): Descriptor = throw UnsupportedOperationException()

    open fun resolve(flag: Boolean): Any? = throw UnsupportedOperationException()
}
