/*
 * Stores value under "strategy_start_time"; note that putInt takes the value before the key.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putStrategyStartTime(value: Int) = putInt(value, "strategy_start_time")
