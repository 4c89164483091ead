/*
 * Forwards value to putString under the "role" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putRole(value: String) = putString("role", value)
