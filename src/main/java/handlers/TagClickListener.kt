package handlers

import android.view.View
import app.profile.action.UpdateTagList
import com.torletor.logic.http.response.list.TagSubItem
import com.torletor.mine.TagActivity

/** Clicks of the tag screen: 0 back, 1 confirm (saves the ids of the selected tags). */
class TagClickListener(private val activity: TagActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val selected = activity.lazyTagAdapter.value.items.filterIsInstance<TagSubItem>().filter { it.selected }
                activity.viewModel.dispatch(UpdateTagList(selected.map { it.id }))
            }
        }
    }
}
