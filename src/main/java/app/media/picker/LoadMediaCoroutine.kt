/*
 * Reads the image list on the IO dispatcher, then, back on the caller's dispatcher, fills the
 * activity's media map and adapter lists and redraws the grid.
 */
package app.media.picker

import com.torletor.picture.media.MediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMediaCoroutine(
    private val activity: MediaActivity
) {
    suspend operator fun invoke() {
        val mediaList = withContext(Dispatchers.IO) {
            LoadMediaFromStoreCoroutine(activity.contentResolver)()
        }
        activity.mediaMap[activity.currentBucketId] = mediaList
        activity.mediaAdapter.allMedia.run {
            clear()
            addAll(mediaList)
        }
        activity.mediaAdapter.items.run {
            clear()
            addAll(activity.mediaAdapter.allMedia)
        }
        activity.mediaAdapter.notifyDataSetChanged()
        // Also files each image under its own bucket id, keeping query order within each group.
        activity.mediaMap.putAll(mediaList.groupBy { it.bucketId })
    }
}
