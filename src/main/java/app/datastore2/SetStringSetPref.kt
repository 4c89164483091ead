/*
 * Stores a whole set of strings under the given key in caller-supplied MutablePreferences,
 * replacing the previous set rather than merging.
 */
package app.datastore2

import androidx.datastore.preferences.core.stringSetPreferencesKey

class SetStringSetPref(private val key: String, private val value: Set<String>) {
    suspend operator fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        val k = stringSetPreferencesKey(key)
        prefs[k] = value
    }
}
