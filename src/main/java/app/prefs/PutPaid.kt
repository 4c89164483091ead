/*
 * Stores a boolean under "paid", and writes false when value is null.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putPaid(value: Boolean?) = putBoolean("paid", value ?: false)
