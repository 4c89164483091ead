/*
 * Forwards value to putString under the "default_input_text" key, suspending while it runs.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putDefaultInputText(value: String) = putString("default_input_text", value)
