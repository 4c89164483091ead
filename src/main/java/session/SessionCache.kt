package session

import app.sort.AnalyticsState
import java.util.ArrayDeque

/**
 * The analytics root of the screen flow the user is in: a screen that enters a root (the call
 * screen enters "call") makes it AnalyticsState.root until it leaves, which restores the one before.
 */
object SessionCache {
    private val roots = ArrayDeque<String>()

    fun enter(root: String, isForeground: Boolean) {
        roots.push(AnalyticsState.root)
        AnalyticsState.root = root
    }

    fun leave(root: String, isForeground: Boolean) {
        if (roots.isNotEmpty()) {
            AnalyticsState.root = roots.pop()
        }
    }
}
