/*
 * Predicate that ignores its argument and always returns false.
 */
package app.nullability

object NullabilityFalseFunction : Function1<Any, Boolean> {
    override fun invoke(extractNullability: Any): Boolean {
        return false
    }
}
