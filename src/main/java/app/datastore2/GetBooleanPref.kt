/*
 * Reads one boolean preference by key from the shared store, with a fallback.
 */
package app.datastore2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreBase
import kotlinx.coroutines.flow.first

class GetBooleanPref(
    private val store: DataStoreBase,
    private val key: String,
    private val defaultValue: Boolean
) {
    suspend operator fun invoke(): Boolean {
        // first() takes the current snapshot and stops collecting, so later writes are not seen.
        val prefs = (store.dataStore as DataStore<Preferences>).data.first()
        val k = booleanPreferencesKey(key)

        // A key never written yields defaultValue instead of null.
        return prefs[k] ?: defaultValue
    }
}
