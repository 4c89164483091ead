/*
 * Removes every stored preference in a single edit transaction and returns the resulting, now
 * empty, Preferences snapshot.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.datastore.DataStoreBase

class ClearDataStore(
    private val store: DataStoreBase
) {
    suspend operator fun invoke(): Preferences {
        return (store.dataStore as DataStore<Preferences>).edit {
            it.clear()
        }
    }
}
