/*
 * On each page selection, rewrites the title counter and asks the activity to play video at the
 * new position.
 */
package app.mediapreview

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.uibase.media.preview.MediaPreviewActivity

class MediaPageChangeCallback(
    private val activity: MediaPreviewActivity,
    private val mFiles: ArrayList<UserAlbum>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Log.d("MediaActivity", "registerOnPageChangeCallback-onPageSelected: $position")
        // The counter is one-based from vp2.currentItem, so item 0 of 5 shows 1/5.
        activity.binding.tvTitle.text = "${(activity.binding.vp2.currentItem + 1)}/${mFiles.size}"
        activity.playVideo(position)
    }
}
