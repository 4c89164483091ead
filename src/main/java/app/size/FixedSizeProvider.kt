/*
 * Supplies a size fixed at construction: load returns it at once, and equality and hashing depend
 * on that size alone.
 */
package app.size

public class FixedSizeProvider(
    private val size: TransformationContext,
) : SizeProvider {

    override suspend fun load() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeProvider && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
