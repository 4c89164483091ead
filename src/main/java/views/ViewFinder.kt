package views

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * View lookups used by the hand-written bindings (id first, then the view to search), and the
 * lifecycle scope of an owner.
 */
object ViewFinder {

    /** The view with [id] in [view]'s tree, the view itself included; null when there is none. */
    @JvmStatic
    fun find(id: Int, view: View): View? = view.findViewById(id)

    @JvmStatic
    fun findView(id: Int, view: View): View? = view.findViewById(id)

    @JvmStatic
    fun findViewById(id: Int, view: View): View? = view.findViewById(id)

    /** Searches only below [root]: each direct child's tree, so the root itself never matches. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? {
        if (root !is ViewGroup) {
            return null
        }
        for (i in 0 until root.childCount) {
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) {
                return found
            }
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
