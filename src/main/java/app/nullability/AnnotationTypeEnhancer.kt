/*
 * Supplies AbstractJavaTypeEnhancer with annotation data read from AnnotationInfo objects. Every
 * override casts its Any argument to AnnotationInfo, so any other type throws ClassCastException.
 * Argument values are flattened into lists of enum class ids through extractValues.
 */
package app.nullability

import annotations.AnnotationContainer
import annotations.AnnotationInfo
import camera.impl.ViewModelScopes
import collectionutils.ListUtils
import constants.ArrayValue
import constants.ConstantValue
import constants.EnumValue
import names.FqName
import resolve.TypeConstructorHelper

class AnnotationTypeEnhancer(javaTypeEnhancementState: ChatMessageAction) :
    AbstractJavaTypeEnhancer(javaTypeEnhancementState) {

    override fun collectArgumentValues(
        annotation: Any,
        onlyValueArgument: Boolean
    ): ArrayList<Any?> {
        val map = (annotation as AnnotationInfo).arguments
        val list = ArrayList<Any?>()
        for ((key, value) in map.entries) {
            // With onlyValueArgument true, only the entry keyed OpenAnchorAction.VALUE_NAME
            // contributes and every other argument adds nothing. Each entry's results are merged
            // into list by ListUtils.concat.
            val selected: Iterable<*> =
                if (onlyValueArgument && key != OpenAnchorAction.VALUE_NAME) emptyList<Any?>()
                else AnnotationTypeEnhancer.extractValues(value)
            ListUtils.concat(selected, list)
        }
        return list
    }

    override fun getFqName(annotation: Any): FqName {
        return (annotation as AnnotationInfo).fqName
    }

    override fun getAnnotationsOf(owner: Any): Iterable<*> {
        val container: AnnotationContainer? =
            TypeConstructorHelper.findAnnotation(owner as AnnotationInfo)
        if (container != null) {
            val annotations = container.annotations
            if (annotations != null) {
                return annotations
            }
        }
        // The result is empty when no container is found or the container's annotations are null.
        return emptyList<Any>()
    }

    companion object {

        fun extractValues(value: ConstantValue<*>): List<Any?> {
            val list: List<Any?>
            // Arrays recurse and flatten: an array holding one enum and a nested array of two
            // enums yields three class ids. Any constant that is neither an array nor an enum
            // yields nothing.
            if (value is ArrayValue) {
                val items = value.value as Iterable<ConstantValue<*>>
                val collected = ArrayList<Any?>()
                for (item in items) {
                    ListUtils.concat(AnnotationTypeEnhancer.extractValues(item), collected)
                }
                list = collected
            } else if (value is EnumValue) {
                list = ViewModelScopes.singletonList(value.entry.classId())
            } else {
                list = emptyList()
            }
            return list
        }
    }
}
