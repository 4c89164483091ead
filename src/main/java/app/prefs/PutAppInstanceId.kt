/*
 * Forwards value to putString under "appInstanceId", with a DataStoreBase receiver.
 */
package app.prefs

import app.datastore.DataStoreBase

suspend fun DataStoreBase.putAppInstanceId(value: String) = putString("appInstanceId", value)
