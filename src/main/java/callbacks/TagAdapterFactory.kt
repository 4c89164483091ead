package callbacks

import com.torletor.mine.TagActivity
import ui.viewholder.TagAdapter

/** Builds the tag screen's adapter on first use (TagActivity.lazyTagAdapter). */
class TagAdapterFactory(private val activity: TagActivity, private val kind: Int) : () -> TagAdapter {
    override fun invoke(): TagAdapter = TagAdapter(activity)
}
