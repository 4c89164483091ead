/*
 * Reads one string preference by key from the shared store, with a fallback.
 */
package app.datastore2

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreBase
import kotlinx.coroutines.flow.first

class GetStringPref(
    private val store: DataStoreBase,
    private val key: String,
    private val defaultValue: String
) {
    suspend operator fun invoke(): String {
        // first() takes the current snapshot and stops collecting, so later writes are not seen.
        val prefs = (store.dataStore as DataStore<Preferences>).data.first()
        val k = stringPreferencesKey(key)

        // A key never written yields defaultValue instead of null.
        return prefs[k] ?: defaultValue
    }
}
