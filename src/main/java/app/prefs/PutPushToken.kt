/*
 * Forwards value to putString under "pushToken", with a DataStoreBase receiver.
 */
package app.prefs

import app.datastore.DataStoreBase

suspend fun DataStoreBase.putPushToken(value: String) = putString("pushToken", value)
