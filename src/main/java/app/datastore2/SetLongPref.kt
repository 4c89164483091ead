/*
 * Stores one fixed long under the given key into MutablePreferences the caller supplies, replacing
 * any earlier value.
 */
package app.datastore2

import androidx.datastore.preferences.core.longPreferencesKey

class SetLongPref(private val key: String, private val value: Long) {
    suspend operator fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        val k = longPreferencesKey(key)
        prefs[k] = value
    }
}
