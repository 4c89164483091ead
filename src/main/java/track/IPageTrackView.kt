package track

/** A page whose showing and hiding PageTrackManager follows (for the strategy-call timing). */
interface IPageTrackView {
    fun onPageEntered(s: String)

    fun onPageVisibilityChanged(pageName: String, isVisible: Boolean)

    /** Milliseconds since the page was entered. */
    val stayDuration: Long
        get() = PageTrackManager.stayDuration(this)
}
