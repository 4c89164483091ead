/*
 * Stores one fixed boolean under the given key into MutablePreferences the caller supplies,
 * replacing any earlier value.
 */
package app.datastore2

import androidx.datastore.preferences.core.booleanPreferencesKey

class SetBooleanPref(private val key: String, private val value: Boolean) {
    suspend operator fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        val k = booleanPreferencesKey(key)
        prefs[k] = value
    }
}
