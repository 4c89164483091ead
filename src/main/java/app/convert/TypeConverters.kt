package app.convert

import app.graph.NeighborProvider
import app.model.ScaleValue
import app.network.HttpBody
import app.network.LoggerHook
import app.reader.ValueHolder
import app.types.ConstructedType
import scope.index.SupertypeMapper

/**
 * Shared converter instance: parses a percentage pair into a scale value, passes HTTP bodies
 * through unchanged and lists the supertypes of a type.
 */
class TypeConverters : ValueProvider, LoggerHook, NeighborProvider {
    /**
     * The three instances share one implementation and behave identically; only the field they are
     * reached through differs.
     */
    companion object {
        val POINT_PERCENT = TypeConverters()

        val SIZE_PERCENT = TypeConverters()

        val BOUNDS_PERCENT = TypeConverters()
    }

    /**
     * Reads two numbers, optionally wrapped in an array, and scales them as percentages of [percentageBase].
     */
    override fun parse(valueHolder: ValueHolder, percentageBase: Float): Any {
        // token 1 marks an array wrapping the two values
        val isArray = valueHolder.peek() == 1
        if (isArray) {
            valueHolder.beginArray()
        }
        // Each number is read as a percentage of percentageBase, so 50 and 25 with a base of 200
        // give (100, 50).
        val pointF = ScaleValue(
            valueHolder.nextDouble().toFloat() / 100 * percentageBase,
            valueHolder.nextDouble().toFloat() / 100 * percentageBase
        )
        // Values after the first two are skipped so endArray meets the closing token; [50, 25, 7]
        // gives the same result as [50, 25].
        while (valueHolder.hasNext()) {
            valueHolder.skipValue()
        }
        if (isArray) {
            valueHolder.endArray()
        }
        return pointF
    }

    /**
     * Returns the given body unchanged.
     */
    override fun convert(value: Any?): Any? {
        // Null passes through; a non-null value that is not an HttpBody throws ClassCastException.
        return value as HttpBody?
    }

    /**
     * Returns the supertypes of the given type, mapped lazily.
     */
    override fun supertypes(value: Any?): Iterable<Any?> {
        // The value must be a ConstructedType or the cast throws.
        val parent = (value as ConstructedType).typeConstructor.supertypes
        // The mapping runs lazily, again on every iteration of the result.
        return parent.asSequence().map(SupertypeMapper.INSTANCE).asIterable()
    }
}
