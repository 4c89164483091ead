package com.torletor.http

import app.annotations.FieldName
import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/**
 * Lets Gson read this tree's @FieldName the way it reads its own @SerializedName: the annotated
 * name is the JSON key, any other field keeps its own name.
 */
object FieldNameStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String =
        f.getAnnotation(FieldName::class.java)?.value ?: FieldNamingPolicy.IDENTITY.translateName(f)
}
