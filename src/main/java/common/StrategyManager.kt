package common

/**
 * The strategy-call triggers of the pages: a page adds a listener while it is shown and gets each
 * trigger (its source and time).
 */
object StrategyManager {
    private val listeners = mutableListOf<(String, Long) -> Unit>()

    /** The key pages track their strategy timing under. */
    fun trackingKey(): String = "strategy_call"

    fun addStrategyListener(listener: (String, Long) -> Unit) {
        listeners.add(listener)
    }

    fun removeStrategyListener(listener: (String, Long) -> Unit) {
        listeners.remove(listener)
    }

    /** Tells every listener of a trigger from [source]. */
    fun notifyStrategy(source: String) {
        val time = System.currentTimeMillis()
        listeners.toList().forEach { it(source, time) }
    }
}
