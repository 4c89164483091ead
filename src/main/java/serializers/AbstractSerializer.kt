package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/**
 * Base of the polymorphic serializers: a value goes out and comes back as its type name and
 * content, through kotlinx.serialization's own PolymorphicSerializer of [baseClass].
 */
abstract class AbstractSerializer<T : Any> : KSerializer<T> {

    abstract val baseClass: KClass<T>

    private val polymorphic by lazy { kotlinx.serialization.PolymorphicSerializer(baseClass) }

    override fun serialize(encoder: Encoder, value: T) = polymorphic.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): T = polymorphic.deserialize(decoder)
}
