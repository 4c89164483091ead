package anchor.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.events.LikedNotifyEvent
import app.events.MatchNotifyEvent
import app.prefs.LikeUnreadAction
import app.prefs.MatchUnreadAction
import app.provider.ActivityProvider
import app.scheduler.EventEmitter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.parax.chat.maker.lite.R
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

/**
 * The main screen's tab of type 3 (the msg icon with the event dot and the unread count): the
 * messages, likes and matches tabs over the user's conversations (/chat/ConversationFragment). The
 * likes and matches tabs carry the dot of the user's like and match notices; a notice shows it
 * (BlockStatusUpdater, MuteStatusUpdater), opening the tab marks the notices read.
 */
@Route(path = "/home/FeedEventFragment")
class UserStatusFragment : Fragment() {

    /** The dot of the likes tab. */
    @JvmField
    var blockView: TextView? = null

    /** The dot of the matches tab. */
    @JvmField
    var muteView: TextView? = null

    private var pageView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageView = view.findViewById(R.id.fl_user_status)
        val tabs = view.findViewById<TabLayout>(R.id.tl_user_status)!!
        tabs.addOnTabSelectedListener(TabSelectionListener(this))
        val dots = listOf(R.string.str_tab_messages, R.string.str_tab_likes, R.string.str_tab_matches).map { name ->
            val tabView = layoutInflater.inflate(R.layout.item_user_status_tab, tabs, false)
            tabView.findViewById<TextView>(R.id.tv_tab_name)!!.setText(name)
            tabs.addTab(tabs.newTab().setCustomView(tabView))
            tabView.findViewById<TextView>(R.id.tv_tab_dot)
        }
        blockView = dots[1]
        muteView = dots[2]
        val uid = ActivityProvider.userPreferences(view.context).uid
        val status = ActivityProvider.statusPreferences(view.context)
        updateToggle(blockView, status.isLikeUnread(uid), null)
        updateToggle(muteView, status.isMatchUnread(uid), null)
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<LikedNotifyEvent>()
            .onEach(BlockStatusUpdater(null, this) as suspend (LikedNotifyEvent) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<MatchNotifyEvent>()
            .onEach(MuteStatusUpdater(null, this) as suspend (MatchNotifyEvent) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        if (childFragmentManager.findFragmentById(R.id.fl_user_status) == null) {
            val page = ARouter.getInstance().build("/chat/ConversationFragment").navigation() as Fragment? ?: return
            childFragmentManager.beginTransaction().replace(R.id.fl_user_status, page).commit()
        }
    }

    /** Shows the dot [view] when [on], with [text] in it (null for a plain dot). */
    fun updateToggle(view: TextView?, on: Boolean, text: String?) {
        view ?: return
        view.text = text
        view.visibility = if (on) View.VISIBLE else View.GONE
    }

    /**
     * Marks [tab] (selected) or unmarks it. The messages tab shows the conversation list; the likes
     * and matches pages are not in this build. Opening the likes or matches tab marks its notices
     * read and hides its dot.
     */
    fun setTabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        val tabView = tab?.customView ?: return
        val color = if (selected) R.color.app_main_color else R.color.app_text_color
        tabView.findViewById<TextView>(R.id.tv_tab_name)!!.setTextColor(ContextCompat.getColor(tabView.context, color))
        if (!selected) {
            return
        }
        pageView?.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
        val uid = ActivityProvider.userPreferences(tabView.context).uid
        val status = ActivityProvider.statusPreferences(tabView.context)
        when (tab.position) {
            1 -> {
                runBlocking { LikeUnreadAction(status, uid, false).execute() }
                updateToggle(blockView, false, null)
            }
            2 -> {
                runBlocking { MatchUnreadAction(status, uid, false).execute() }
                updateToggle(muteView, false, null)
            }
        }
    }
}
