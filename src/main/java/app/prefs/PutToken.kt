/*
 * Forwards value to putString under the "token" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putToken(value: String) = putString("token", value)
