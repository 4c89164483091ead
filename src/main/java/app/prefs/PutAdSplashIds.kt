package app.prefs

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.datastore.DataStorePreferenceBase

/**
 * Edits the store directly because no string-set helper is used; the whole set replaces any
 * previous one.
 */
suspend fun DataStorePreferenceBase.putAdSplashIds(value: Set<String>) {
  dataStore.edit { it[stringSetPreferencesKey("adSplashIds")] = value }
}
