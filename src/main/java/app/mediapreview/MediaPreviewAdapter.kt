/*
 * Adapter for the preview pager: builds each item from the item_media_preview layout and fills it
 * from a UserAlbum, showing the photo for images and a progress indicator for videos.
 */
package app.mediapreview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PhotoVideoBinding
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import androidx.viewbinding.ViewBinding as BaseBinding
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.uibase.media.preview.MediaPreviewActivity
import app.common.gone as hide
import app.common.show
import image.loader.loadImage

class MediaPreviewAdapter(context: MediaPreviewActivity) :
    BaseMultiTypeAdapter(context) {

    override fun createViewHolder(
        context: Context?,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BindingViewHolder {
        // The view is inflated without attaching to parent, since the pager attaches it itself.
        return BindingViewHolder(
            PhotoVideoBinding.bind(
                layoutInflater.inflate(
                    R.layout.item_media_preview,
                    parent,
                    false
                )
            )
        )
    }

    override fun bindItem(
        position: Int,
        binding: BaseBinding,
        item: Any?
    ) {
        // Both casts throw ClassCastException unless the item is a UserAlbum and the binding is a
        // PhotoVideoBinding.
        val viewBinding = binding as PhotoVideoBinding
        val file = item as UserAlbum
        val isVideo = file.isVideo
        // Video items load no image, so only the progress indicator shows.
        if (isVideo) {
            viewBinding.ivPhoto.hide()
            viewBinding.progressCircular.show()
        } else {
            viewBinding.ivPhoto.show()
            viewBinding.progressCircular.hide()
            viewBinding.ivPhoto.loadImage(file.image)
        }
    }

}
