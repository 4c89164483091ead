/*
 * Uses the same fields for two roles, and only the methods matching the current kind work. For
 * kind 1, container heads a linked chain of ValueHolder entries, and toString walks that chain,
 * using flag to skip nulls and enabled to skip empty values. For kind 2, container is a g_2
 * context: getSettings reads the qualifier resolver from it, and collectAnnotations merges default
 * qualifiers with a type's annotations, then gathers a tree of TypeAndDefaults through
 * collectRecursive. The companion helpers derive nullability from type parameter bounds and class
 * ids from types.
 */
package renlatia

import annotated.AnnotatedElement
import components.ResolverComponents
import descriptors.ClassDescriptor
import app.call3.DispatchFunction
import format.ValueHolder
import holder.UnconditionalValueHolder
import kotlin.jvm.internal.k_2
import lazyvalue.LazyValue
import markers.TypeMarker
import markers.TypeParameterMarker
import names.ClassId
import navigation.NavigationRouter
import app.nullability.AnnotationTypeEnhancer
import nullability.ApplicabilityType
import nullability.DefaultQualifiers
import qualifiers.Nullability
import qualifiers.NullabilityInfo
import qualifiers.TypeAndDefaults
import resolve.ClassIdResolver
import scope.CallViewModel
import types.ErasedType
import types.SimpleType
import typeutil.TypeEnhancements

// kind 1 renders a "Name{key=value, ...}" string from a chain of value holders;
// kind 2 holds the context used to read type qualifiers.
class ReportedValues {
    /**
     * The constructors set this to 1 or 2, and toString branches on it.
     */
    var kind: Int
    val name: Any?
    var flag: Boolean
    /**
     * The methods cast this field without checking kind, so calling the other kind's methods
     * throws ClassCastException.
     */
    val container: Any?
    var cachedValue: Any?
    var enabled: Boolean

    /**
     * For kind 2, flag stores whether this is a field annotation, cachedValue stores the
     * applicability type, and enabled stores the erasure flag.
     */
    constructor(
        owner: AnnotatedElement?,
        isFieldAnnotation: Boolean,
        containerContext: androidx.fragment.app.g_2,
        containerApplicabilityType: ApplicabilityType?,
        isForErasure: Boolean
    ) {
        kind = 2
        name = owner
        flag = isFieldAnnotation
        container = containerContext
        cachedValue = containerApplicabilityType
        enabled = isForErasure
    }

    /**
     * The int argument is ignored; this only delegates to the single-name constructor.
     */
    constructor(
        name: String,
        dummy: Int
    ) : this(name) {
        this.kind = 1
    }

    constructor(name: String) {
        kind = 1
        // cachedValue starts out pointing at the same head holder as container.
        container = ValueHolder(6)
        cachedValue = container
        // Both filters start off, so by default nulls and empty values are printed.
        flag = false
        enabled = false
        this.name = name
    }

    fun getSettings(): AnnotationTypeEnhancer {
        return ((container as androidx.fragment.app.g_2).n as ResolverComponents).qualifierResolver
    }

    companion object {
        @JvmStatic
        fun collectRecursive(x: Any?, collection: ArrayList<Any?>, nextList: DispatchFunction) {
            // Nodes are added in pre-order, each before its children, and a null result from
            // nextList marks a leaf.
            collection.add(x)
            val next = nextList.invoke(x) as Iterable<*>?
            if (next != null) {
                for (item in next) {
                    collectRecursive(item, collection, nextList)
                }
            }
        }

        // Derives a nullability from the upper bounds of a type parameter, or null when they give none.
        @JvmStatic
        fun getFlexibleNullability(typeParameter: TypeParameterMarker): NullabilityInfo? {
            // Only CallViewModel parameters are inspected; any other parameter yields null.
            if (typeParameter !is CallViewModel) {
                return null
            }
            val result: List<TypeMarker> = k_2.L(typeParameter)
            // When every bound passes k_2.V, nothing can be derived and null is returned.
            if (result.all(k_2::V)) {
                return null
            }
            val nullabilityArguments: List<TypeMarker>
            // The bounds are used as they are if any of them has its own nullability; otherwise
            // their non-null enhanced types are used, if there are any; with neither, the result
            // is null.
            if (result.any { getNullabilityOf(it) != null }) {
                nullabilityArguments = result
            } else if (result.any { TypeEnhancements.enhancedTypeOf(it as ErasedType) != null }) {
                val filterNotNull = ArrayList<TypeMarker>()
                for (item in result) {
                    val type = TypeEnhancements.enhancedTypeOf(item as ErasedType)
                    if (type != null) {
                        filterNotNull.add(type)
                    }
                }
                nullabilityArguments = filterNotNull
            } else {
                return null
            }

            // The result is NULLABLE only when every chosen bound passes k_2.b0; a single failing
            // bound makes it NOT_NULL.
            val nullable = nullabilityArguments.all { k_2.b0(it) }
            val nullability = if (nullable) {
                Nullability.NULLABLE
            } else {
                Nullability.NOT_NULL
            }

            // The second argument is true exactly when enhanced types were used, because only that
            // path builds a new list and the check compares references.
            return NullabilityInfo(
                nullability,
                nullabilityArguments !== result
            )
        }

        @JvmStatic
        fun getClassDescriptor(type: SimpleType): ClassId? {
            // Returns null when the declaration is not a ClassDescriptor.
            val descriptor = type.typeConstructor().declarationDescriptor() as? ClassDescriptor
            return if (descriptor != null) ClassIdResolver.getClassId(descriptor) else null
        }

        @JvmStatic
        fun getNullabilityOf(typeParameterUpperBound: TypeMarker): Nullability? {
            // A bound from h0 that passes Z means NULLABLE; otherwise a bound from x0 that passes
            // Z gives null, and anything else gives NOT_NULL; i is the fallback both times and
            // must not return null.
            val typeUpperBound = k_2.g(typeParameterUpperBound)
            val bound = (if (typeUpperBound != null) k_2.h0(typeUpperBound) else null)
                ?: k_2.i(typeParameterUpperBound)!!
            return if (k_2.Z(bound)) {
                Nullability.NULLABLE
            } else {
                val superUpperBound = k_2.g(typeParameterUpperBound)
                val superBound = (if (superUpperBound != null) k_2.x0(superUpperBound) else null)
                    ?: k_2.i(typeParameterUpperBound)!!
                if (k_2.Z(superBound)) {
                    null
                } else {
                    Nullability.NOT_NULL
                }
            }
        }
    }

    fun collectAnnotations(typeRef: TypeMarker): ArrayList<Any?> {
        val router = NavigationRouter.INSTANCE
        // The default qualifiers read from the context are merged with the type's own annotations
        // by the resolver from getSettings.
        val superOwner = ((container as androidx.fragment.app.g_2).v as LazyValue<*>).value as DefaultQualifiers
        val enhanceOwner = getSettings().mergeQualifiers(superOwner, (typeRef as ErasedType).annotations)
        val accumulatedAnnotations = TypeAndDefaults(typeRef, enhanceOwner, null)
        // DispatchFunction kind 18, bound to this object and the router, supplies each node's
        // children to collectRecursive.
        val nextList = DispatchFunction(18, this, router)
        val annotations = ArrayList<Any?>(1)
        collectRecursive(accumulatedAnnotations, annotations, nextList)
        return annotations
    }

    override fun toString(): String {
        return if (kind == 1) {
            val ignoreNull = flag
            val ignoreEmpty = enabled
            java.lang.StringBuilder(32).apply {
                append(name as String)
                append('{')
                var sep = ""
                // The walk starts after the head, so the head holder's own value is never printed.
                var tp = (container as ValueHolder).next as ValueHolder?
                while (tp != null) {
                    val field = tp
                    tp = tp.next as ValueHolder?
                    val v = field.value
                    // UnconditionalValueHolder entries bypass both filters and are always printed.
                    if (field !is UnconditionalValueHolder) {
                        if (v == null) {
                            if (ignoreNull) continue
                        } else if (ignoreEmpty) {
                            // Empty means a zero-length CharSequence, an empty Collection or Map,
                            // or a zero-length array; any other object counts as non-empty.
                            val empty = when (v) {
                                is CharSequence -> v.length == 0
                                is Collection<*> -> v.isEmpty()
                                is Map<*, *> -> v.isEmpty()
                                else -> v.javaClass.isArray && java.lang.reflect.Array.getLength(v) == 0
                            }
                            if (empty) continue
                        }
                    }
                    // The separator stays empty until the first entry is printed; for example, a=1
                    // and b=null with ignoreNull set give Name{a=1}.
                    append(sep)
                    sep = ", "
                    // An entry with a null name prints only its value.
                    val k = field.name as String?
                    if (k != null) {
                        append(k)
                        append('=')
                    }
                    if (v != null && v.javaClass.isArray) {
                        // Wrapping the array in a one-element array lets deepToString handle
                        // primitive and nested arrays; the outer brackets are then cut off, so an
                        // int array of 1 and 2 prints as [1, 2].
                        val deepToString =
                            java.util.Arrays.deepToString(arrayOf<Any?>(v))
                        append(deepToString, 1, deepToString.length - 1)
                    } else {
                        append(v)
                    }
                }
                append('}')
            }.toString()
        } else {
            // Kind 2 objects fall back to the default Object string.
            super.toString()
        }
    }

    /**
     * Builds a kind 2 object with isForErasure set to false.
     */
    constructor(owner: AnnotatedElement?, isFieldAnnotation: Boolean, containerContext: androidx.fragment.app.g_2, containerApplicabilityType: ApplicabilityType?) : this(owner, isFieldAnnotation, containerContext, containerApplicabilityType, false)
}
