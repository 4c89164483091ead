/*
 * Supplies a serializer for an open polymorphic hierarchy rooted at baseClass. Its descriptor
 * describes two elements: a String "type" followed by a contextual "value" named after the base
 * class's simple name. annotations is always empty.
 */
package serialization.polymorphic

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serializers.AbstractSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>,
) : AbstractSerializer<T>() {

    val annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode may build the descriptor more than once under concurrent first access, but
     * every caller sees the first published result.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
        }
    }

    public override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
