/*
 * Forwards value to putString under the "notify_permission" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putNotifyPermission(value: String) = putString("notify_permission", value)
