/*
 * Forwards value to putString under the "referrer" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putReferrer(value: String) = putString("referrer", value)
