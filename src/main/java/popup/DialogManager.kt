package popup

/**
 * Which store pages and pop-ups are showing, by key ("coin_store", "payDialog" ...), so that a second
 * pop-up of the same kind is not stacked on the first. The flag says whether the page was opened over
 * the main screen.
 */
object DialogManager {

    private val showing = LinkedHashMap<String, Boolean>()

    @JvmStatic
    fun push(key: String, overMain: Boolean) {
        synchronized(showing) { showing[key] = overMain }
    }

    @JvmStatic
    fun pop(key: String, overMain: Boolean) {
        synchronized(showing) { showing.remove(key) }
    }

    @JvmStatic
    fun isShowing(key: String): Boolean = synchronized(showing) { showing.containsKey(key) }
}
