package app.home

import android.view.View
import com.hjq.shape.view.ShapeView
import com.torletor.main.AppMainActivity
import com.torletor.uibase.event.RefreshFeedListEvent
import com.torletor.uibase.event.RefreshFeedVideoEvent
import app.scheduler.EventEmitter
import app.navigation.makeInvisible

/**
 * Tab 点击监听器
 */
class TabClickListener(
    private val activity: AppMainActivity,
    private val type: Int,
    private val tabNo: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentItem = activity.binding.viewPager.currentItem
        // The feed and video refreshes fire only when switching tabs, not when re-tapping the
        // current tab.
        if (type == 0 && currentItem != tabNo) {
            EventEmitter.emit(RefreshFeedListEvent())
        }
        if (type == 1 && currentItem != tabNo) {
            EventEmitter.emit(RefreshFeedVideoEvent())
        }
        // Type 2 hides the view tagged sv_match_card, if it is found, on every tap.
        if (type == 2) {
            val binding = activity.bottomBarBinding
            val matchCardTab = binding.secondaryView.findViewWithTag<ShapeView>("sv_match_card")
            matchCardTab?.let { makeInvisible(it) }
        }
        activity.selectTab(tabNo, v)
    }
}
