/*
 * Forwards value to putString under the "official_account" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putOfficialAccount(value: String) = putString("official_account", value)
