/*
 * Compares two values in one of several ways chosen by type, with selector supplying what that way
 * needs: a target ratio, a button toggle group, a comparison function or a key function. Inputs
 * must match the type or the casts fail.
 */
package app.sort

import android.util.Rational
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Comparator
import ordering.OrderedItem
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class SwitchComparator(@JvmField val selector: Any?, @JvmField val type: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (type) {
        3 -> buttonsComparator(a as MaterialButton, b as MaterialButton, selector)
        // Delegates to a two-argument function whose result must be a Number.
        4 -> ((selector as (Any?, Any?) -> Any?)(a, b) as Number).toInt()
        0 -> ratioComparator(a as Rational, b as Rational, selector)

        // Ascending by order; the sign of the difference is the result.
        1 -> (a as OrderedItem).order - (b as OrderedItem).order
        else -> {
            // Any other type compares the string forms of the key function's results, e.g. keys
            // "Int" and "Long" give a negative value.
            val first = a as KotlinType
            val function = selector as (Any?) -> Any?
            val left = function(first).toString()
            compareValues(left, function(b as KotlinType).toString())
        }
    }

    // Orders ratios by their distance to the target ratio.
    private fun ratioComparator(a: Rational, b: Rational, target: Any?): Int {
        // Equal ratios return 0 without the float math.
        if (a == b) return 0

        val ratio = target as Rational
        val distanceA = Math.abs(a.toFloat() - ratio.toFloat())
        val distanceB = Math.abs(b.toFloat() - ratio.toFloat())
        // Example: target 1.5, a = 4/3 and b = 16/9 give distances of about 0.17 and 0.28, so the
        // result is -1 and a sorts first.
        return Math.signum(distanceA - distanceB).toInt()
    }

    // Checked buttons last, then pressed ones, then by position in the group.
    private fun buttonsComparator(a: MaterialButton, b: MaterialButton, selector: Any?): Int {
        var result = a.isChecked.compareTo(b.isChecked)
        if (result == 0) {
            result = a.isPressed.compareTo(b.isPressed)
            if (result == 0) {
                val group: ViewGroup = selector as MaterialButtonToggleGroup
                // indexOfChild returns -1 for a button outside the group, so such buttons sort
                // before members.
                result = group.indexOfChild(a).compareTo(group.indexOfChild(b))
            }
        }
        return result
    }
}
