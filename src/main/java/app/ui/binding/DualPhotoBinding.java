/*
 * View binding holding two photo views. The first one passed to the constructor serves as the
 * root, and the second is only kept as a field for callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torletor.uibase.photoview.PhotoView;

public final class DualPhotoBinding implements ViewBinding {
    public final PhotoView photoView;
    public final PhotoView thumbnailView;

    public DualPhotoBinding(PhotoView photoView, PhotoView thumbnailView) {
        this.photoView = photoView;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public View getRoot() {
        return photoView;
    }
}
