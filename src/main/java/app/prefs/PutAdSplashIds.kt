/*
 * Writes the set under the "adSplashIds" string-set key in a single DataStore edit. Because
 * generics are erased, the cast only checks that dataStore is a DataStore.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putAdSplashIds(value: Set<String>) {
  (dataStore as DataStore<Preferences>).edit { it[stringSetPreferencesKey("adSplashIds")] = value }
}
