package app.prefs

import app.datastore.DataStorePreferenceBase

/**
 * Overwrites any previous push token stored under key "pushToken".
 */
suspend fun DataStorePreferenceBase.putPushToken(value: String) = putString("pushToken", value)
