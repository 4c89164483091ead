package serialization.polymorphic

import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialKind
import descriptors.buildSerialDescriptor
import serializers.AbstractSerializer
import serializers.StringSerializer
import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(
    val baseClass: KClass<T>,
) : AbstractSerializer<T>() {

    val annotations: List<Annotation> = emptyList()

    /**
     * Built on first access; racing first reads may each build one, but all callers get the single
     * published descriptor.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN) {
            element("type", StringSerializer.descriptor)
            // The value element's name embeds the base class's simple name.
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
        }
    }

    public override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
