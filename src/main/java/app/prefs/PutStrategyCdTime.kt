/*
 * Stores value under "strategy_cd_time"; note that putInt takes the value before the key.
 */
package app.prefs

import app.datastore.DataStorePreferenceBase

suspend fun DataStorePreferenceBase.putStrategyCdTime(value: Int) = putInt(value, "strategy_cd_time")
