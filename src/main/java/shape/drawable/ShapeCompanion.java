/*
 * Companion whose serializer() always returns the shared ShapeSerializer.INSTANCE.
 */
package shape.drawable;

import serialization.polymorphic.KSerializer;

public final class ShapeCompanion {

    public ShapeCompanion() {}

    public final KSerializer serializer() {
        return ShapeSerializer.INSTANCE;
    }
}
