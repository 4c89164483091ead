/*
 * Keeps start times in a map keyed by page name; every view in pageViews hears each start, and the
 * list is iterated over a copy.
 */
package track

/** Follows which tracked pages are shown, and since when. */
object PageTrackManager {
    val pageViews = mutableListOf<IPageTrackView>()
    private val startTimes = mutableMapOf<String, Long>()

    fun startTrackingPage(pageName: String, key: String) {
        startTimes[pageName] = System.currentTimeMillis()
        pageViews.toList().forEach { it.onPageEntered(pageName) }
    }

    fun stopTrackingPage(pageName: String, key: String) {
        startTimes.remove(pageName)
    }

    fun stayDuration(page: IPageTrackView): Long {
        // Looks up by the view's simple class name, so a page tracked under any other name yields
        // 0.
        val start = startTimes[page.javaClass.simpleName] ?: return 0L
        return System.currentTimeMillis() - start
    }
}
