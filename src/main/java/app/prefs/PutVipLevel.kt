/*
 * Stores value under "vip_level"; note that putInt takes the value before the key.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putVipLevel(value: Int) = putInt(value, "vip_level")
