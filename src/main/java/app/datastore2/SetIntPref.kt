/*
 * Stores one fixed int under the given key into MutablePreferences the caller supplies, replacing
 * any earlier value.
 */
package app.datastore2

import androidx.datastore.preferences.core.intPreferencesKey

class SetIntPref(private val key: String, private val value: Int) {
    suspend operator fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        val k = intPreferencesKey(key)
        prefs[k] = value
    }
}
