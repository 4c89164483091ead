/*
 * Handles a CorruptionException by returning whatever the supplied produceNewData lambda builds
 * from it.
 */
package app.datastore3

import androidx.datastore.core.CorruptionException

class CorruptionHandler(
    val produceNewData: (CorruptionException) -> Any?
) : CorruptionFunction {
    override fun handleCorruption(exception: CorruptionException): Any? {
        return produceNewData(exception)
    }

}
