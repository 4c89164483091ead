package ui.viewholder

import android.view.View
import com.torletor.logic.http.response.profile.ProfileAlbum

class AlbumClickListener(val context: PhotoAdapter, val albumData: ProfileAlbum, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 and 1 choose onPhotoClick and onRemovePhoto; every other type goes to
        // onPhotoLongClick.
        when (type) {
            0 -> context.onPhotoClick.invoke(albumData)
            1->context.onRemovePhoto.invoke(albumData)
            else -> context.onPhotoLongClick.invoke(albumData)
        }
    }
}
