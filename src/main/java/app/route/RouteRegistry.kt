/*
 * Keeps a set of routes locked on itself; callers get a read-only view or remove one entry at a
 * time.
 */
package app.route

import okhttp3.Route
import java.util.Collections

class RouteRegistry<T>(@JvmField val routes: MutableSet<T>) {

    /**
     * kind 2 keeps insertion order; 1 and any other value give an unordered HashSet.
     */
    constructor(kind: Int) : this(
        when (kind) {
            1 -> HashSet()
            2 -> LinkedHashSet()
            else -> HashSet()
        }
    )

    fun getRoutes(): Set<T> = synchronized(routes) { Collections.unmodifiableSet(routes) }

    fun unregister(route: T) {
        synchronized(routes) {
            routes.remove(route)
        }
    }

    companion object {
        @Volatile
        private var instance: RouteRegistry<Route>? = null
    }
}
