package ui.viewholder

import android.view.View
import com.torletor.logic.http.response.profile.ProfileAlbum

class AlbumClickListener(val context: ApiResult, val albumData: ProfileAlbum, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 and 1 choose albumCallback and albumOptionCallback; every other type goes to
        // albumActionCallback.
        when (type) {
            0 -> context.albumCallback.invoke(albumData)
            1->context.albumOptionCallback.invoke(albumData)
            else -> context.albumActionCallback.invoke(albumData)
        }
    }
}
