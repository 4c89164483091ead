/*
 * Forwards value to putString under the "adId" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putAdId(value: String) = putString("adId", value)
