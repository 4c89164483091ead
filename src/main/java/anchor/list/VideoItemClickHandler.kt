/*
 * Item click listener for the anchor list that turns a tapped VideoList item into like or unlike
 * events on the fragment's VideoListViewModel. Type 0 always sends LikeEvent, while any other type
 * chooses by the item's isLike flag. The item is fetched by position and null items are ignored.
 */
package anchor.list

import android.view.View
import app.adapter.BlackUserAdapter
import app.adapter.ItemClickListener
import app.event.LikeEvent
import app.event.UnlikeEvent
import app.feed.VideoListViewModel
import com.torletor.logic.http.response.list.VideoList

class VideoItemClickHandler(val fragment: AnchorListFragment, val type: Int) :
    ItemClickListener {
    override fun onItemClick(adapter: BlackUserAdapter<*>, view: View, position: Int) {
        when (type) {
            0 -> {
                val item =
                    adapter.itemAt(position) as VideoList?
                if (item != null) {
                    (fragment.viewModel as VideoListViewModel).onEvent(
                        LikeEvent(item.id)
                    )
                }
            }

            else -> {
                val item =
                    adapter.itemAt(position) as VideoList?
                if (item != null) {
                    // A liked item gets UnlikeEvent and an unliked one gets LikeEvent, so the
                    // event sent depends on isLike at the time of the tap.
                    if (item.isLike) {
                        (fragment.viewModel as VideoListViewModel).onEvent(
                            UnlikeEvent(item.id)
                        )
                    } else {
                        (fragment.viewModel as VideoListViewModel).onEvent(
                            LikeEvent(item.id)
                        )
                    }
                }
            }
        }

    }
}
