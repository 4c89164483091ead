package app.datastore3

import androidx.datastore.core.CorruptionException

/**
 * Turns a store's CorruptionException into the data that replaces the unreadable contents.
 * (DataStore's own CorruptionHandler interface is internal to the library.)
 */
interface CorruptionFunction {
    fun handleCorruption(exception: CorruptionException): Any?
}
