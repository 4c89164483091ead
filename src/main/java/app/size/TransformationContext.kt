/*
 * Holds a width and height pair with value equality over both fields.
 */
package app.size

import app.call.util.LazyUtils

public class TransformationContext(
    public val width: LazyUtils,
    public val height: LazyUtils,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformationContext) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Multiplying by 31 makes swapped width and height usually hash differently.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    public companion object {
        /**
         * Shared instance with OriginalSize in both dimensions.
         */
        public val ORIGINAL: TransformationContext = TransformationContext(OriginalSize, OriginalSize)
    }
}
