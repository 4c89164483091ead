/*
 * Reads one long preference by key from the shared store, with a fallback.
 */
package app.datastore2

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreBase
import kotlinx.coroutines.flow.first

class GetLongPref(
    private val store: DataStoreBase,
    private val key: String,
    private val defaultValue: Long
) {
    suspend operator fun invoke(): Long {
        // first() takes the current snapshot and stops collecting, so later writes are not seen.
        val prefs = (store.dataStore as DataStore<Preferences>).data.first()
        val k = longPreferencesKey(key)

        // A key never written yields defaultValue instead of null.
        return prefs[k] ?: defaultValue
    }
}
