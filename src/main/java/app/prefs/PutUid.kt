/*
 * Stores value under "uid"; note that putLong takes the value before the key.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putUid(value: Long) = putLong(value, "uid")
