package app.size

/**
 * Supplies the size an image request should load at, suspending until it is known.
 */
interface SizeProvider {
    suspend fun load(): TransformationContext
}
