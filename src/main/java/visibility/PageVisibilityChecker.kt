package visibility

import android.app.Activity
import track.IPageTrackView
import track.PageTrackManager

/** Tells a tracked page that it is shown now. */
class PageVisibilityChecker private constructor(private val activity: Activity) {

    /** The page [pageName] (the activity's own name when null) is shown. */
    fun checkCurrentPage(pageName: String?) {
        val name = pageName ?: activity.javaClass.simpleName
        (activity as? IPageTrackView)?.onPageVisibilityChanged(name, true)
    }

    companion object {
        fun with(activity: Activity) = PageVisibilityChecker(activity)
    }
}
