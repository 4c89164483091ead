/*
 * Holds five serializer maps, all bound to one EmptyRegistry object, and passes the serializers
 * entry for a requested class to StringUtils.accept.
 */
package serialization

import a0.StringUtils

import hj.EmptyRegistry

import yj.KClassRef

class SerializerRegistry {
    val serializers: Map<*, *> = EmptyRegistry
    /**
     * Each map here aliases the one above, so all five share a single instance.
     */
    val contextualSerializers: Map<*, *> = serializers
    val polymorphicSerializers: Map<*, *> = contextualSerializers
    val abstractSerializers: Map<*, *> = polymorphicSerializers
    val enumSerializers: Map<*, *> = abstractSerializers

    fun requireSerializer(kClass: KClassRef, typeArgumentsSerializers: List<*>) {
        StringUtils.accept(
            serializers[kClass]
        )
    }
}
