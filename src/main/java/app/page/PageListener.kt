package app.page

/**
 * Told when the user leaves a tracked page ([isMainPage] when it is one of the main screen's
 * pages) and of other page events.
 */
interface PageListener {
    fun onPageLeft(pageName: String, isMainPage: Boolean)

    fun onPageEvent(event: String)
}
