/*
 * Stores one fixed string under the given key into MutablePreferences the caller supplies,
 * replacing any earlier value.
 */
package app.datastore2

import androidx.datastore.preferences.core.stringPreferencesKey

class SetStringPref(private val key: String, private val value: String) {
    suspend operator fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        val k = stringPreferencesKey(key)
        prefs[k] = value
    }
}
