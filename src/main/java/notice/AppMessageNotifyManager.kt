/*
 * Shows at most one in-app notice banner per activity, attached to the top activity's decor view
 * and kept in activityViews. The singleton registers itself with ActivityTracker when first used,
 * so onDestroyed can dismiss a destroyed activity's banner. show either refreshes the existing
 * banner or builds and slides in a new one, and both paths arm the one shared dismissRunnable for
 * 5 s. dismiss slides the banner up, detaches it once the animation ends and forgets it.
 */
package notice

import android.app.Activity
import android.view.ViewGroup
import app.view.ActivityViewMap
import com.torletor.main.notify.AppMessageNotifyView
import navigation.ActivityObserver
import navigation.ActivityTracker

object AppMessageNotifyManager : ActivityObserver() {

    val activityViews = ActivityViewMap()
    val dismissRunnable = DismissRunnable()

    init {
        ActivityTracker.observers.add(this)
    }

    fun show(message: AppMessage) {
        val activity = ActivityTracker.topActivity ?: return
        if (activityViews.containsKey(activity)) {
            val view = activityViews[activity] as AppMessageNotifyView
            view.setupNotifyUi(message)
            view.setTarget(activity)
            // Reposting restarts the 5 s timer, so each new notice keeps the banner up for a full
            // 5 s.
            dismissRunnable.view = null
            view.removeCallbacks(dismissRunnable)
            dismissRunnable.view = view
            view.postDelayed(dismissRunnable, 5000)
        } else {
            val view = AppMessageNotifyView(activity)
            val parent = activity.window.decorView as ViewGroup
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            var margin = params?.topMargin ?: 0
            margin += view.height
            view.translationY = -margin.toFloat()
            parent.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            activityViews[activity] = view
            view.setupNotifyUi(message)
            view.setTarget(activity)
            view.animate().translationY(margin.toFloat()).setDuration(300).start()
            dismissRunnable.view = view
            view.postDelayed(dismissRunnable, 5000)
            view.setAppMessageNotifyListener(
                NoticeClickHandler(view)
            )
        }
    }

    fun dismiss(activity: Activity) {
        if (activityViews.containsKey(activity)) {
            val view = activityViews[activity] as AppMessageNotifyView
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            val margin = params?.topMargin ?: 0
            // E.g. a top margin of 0 and a height of 120 px give -120, moving the banner fully
            // above its resting place.
            val translateY = -(margin + view.height).toFloat()
            view.animate().translationY(translateY).setDuration(300)
                .withEndAction { (view.parent as? ViewGroup)?.removeView(view) }
                .start()
            view.setTarget(null)
            view.setAppMessageNotifyListener(null)
            dismissRunnable.view = null
            view.removeCallbacks(dismissRunnable)
            // The entry is removed at once, so a show during the exit animation builds a new
            // banner.
            activityViews.remove(activity)
        }
    }


    override fun onDestroyed(activity: Activity) {
        dismiss(activity)
    }
}
