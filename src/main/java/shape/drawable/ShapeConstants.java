/*
 * Holds alphaRange, the inclusive integer range from 0 to 255.
 */
package shape.drawable;

import kotlin.ranges.IntRange;

public abstract class ShapeConstants {

    public static final IntRange alphaRange =
            new IntRange(0, 255);

}
