package app.prefs

import app.datastore.DataStorePreferenceBase

/**
 * Camel-case key "appInstanceId"; readers must use identical spelling and case.
 */
suspend fun DataStorePreferenceBase.putAppInstanceId(value: String) = putString("appInstanceId", value)
