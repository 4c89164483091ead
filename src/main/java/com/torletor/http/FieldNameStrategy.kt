package com.torletor.http

import app.annotations.FieldName
import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * Lets Gson read this tree's @FieldName the way it reads its own @SerializedName: the annotated
 * name is the JSON key, any other field keeps its own name.
 *
 * Kotlin puts an annotation written on a constructor property onto the constructor parameter
 * only (unless it says @field:), so a field without one takes it from the primary constructor's
 * parameter at its position: a class's property fields come first, in constructor order.
 */
object FieldNameStrategy : FieldNamingStrategy {

    private val parameterNames = ConcurrentHashMap<Class<*>, Map<Field, String>>()

    override fun translateName(f: Field): String =
        f.getAnnotation(FieldName::class.java)?.value
            ?: parameterNames.getOrPut(f.declaringClass) { fromConstructor(f.declaringClass) }[f]
            ?: FieldNamingPolicy.IDENTITY.translateName(f)

    private fun fromConstructor(type: Class<*>): Map<Field, String> {
        val constructor = type.declaredConstructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterTypes.size }
            ?: return emptyMap()
        val fields = type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
        val names = HashMap<Field, String>()
        constructor.parameterAnnotations.forEachIndexed { i, annotations ->
            val name = annotations.filterIsInstance<FieldName>().firstOrNull()?.value
            val field = fields.getOrNull(i)
            if (name != null && field != null && field.type == constructor.parameterTypes[i]) {
                names[field] = name
            }
        }
        return names
    }
}
