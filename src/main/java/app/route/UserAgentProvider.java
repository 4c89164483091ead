/*
 * Builds a user-agent style string from library versions. The fixed set given at construction is
 * joined once and cached, and getUserAgent appends the RouteRegistry's current entries when there
 * are any.
 */
package app.route;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider {
    public final String libraryVersions;
    public final RouteRegistry store;

    public UserAgentProvider(Set<LibraryVersion> set, RouteRegistry routeRegistry) {
        this.libraryVersions = joinVersions(set);
        this.store = routeRegistry;
    }

    /**
     * Joins entries as name/version separated by single spaces with no trailing space. For
     * example, {a/1, b/2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        RouteRegistry routeRegistry = this.store;
        Set<LibraryVersion> routes;
        synchronized (routeRegistry.routes) {
            routes = Collections.unmodifiableSet(routeRegistry.routes);
        }
        // With no registry entries only the cached string is returned, so no trailing space is
        // added.
        if (routes.isEmpty()) {
            return this.libraryVersions;
        }
        return this.libraryVersions + " " + joinVersions(routeRegistry.getRoutes());
    }
}
