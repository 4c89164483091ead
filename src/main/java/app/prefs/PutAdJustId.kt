/*
 * Forwards value to putString under the "adJustId" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putAdJustId(value: String) = putString("adJustId", value)
