package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preference store that UserPreferences and the Put* actions work on: DataStoreBase's typed
 * get/put, plus a key read as a stream.
 */
abstract class DataStorePreferenceBase : DataStoreBase() {

    /**
     * The key's Long value in each snapshot of the store, or null while it is unset.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLongStream(key: String): Flow<Long?> {
        return (dataStore as DataStore<Preferences>).data.map { it[longPreferencesKey(key)] }
    }
}
