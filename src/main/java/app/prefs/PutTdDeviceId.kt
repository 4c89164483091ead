/*
 * Forwards value to putString under the "tdDeviceId" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putTdDeviceId(value: String) = putString("tdDeviceId", value)
