/*
 * Forwards value to putBoolean under the "vip" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putVip(value: Boolean) = putBoolean("vip", value)
