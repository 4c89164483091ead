package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;
import com.torletor.uibase.photoview.PhotoView;

import views.ViewFinder;

public final class PhotoVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PhotoView photoView;
    public final FrameLayout videoContainer;
    public final ProgressBar progressBar;

    public PhotoVideoBinding(ConstraintLayout root, FrameLayout videoContainer,
                             PhotoView photoView, ProgressBar progressBar) {
        this.root = root;
        this.videoContainer = videoContainer;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    /**
     * Children are looked up in a fixed order. The first missing one stops the search, and because
     * id tracks the latest lookup, that view is named in the exception.
     */
    public static PhotoVideoBinding bind(View rootView) {
        int id = R.id.fl_video_container;
        FrameLayout videoContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
        if (videoContainer != null) {
            id = R.id.iv_photo;
            PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(id, rootView);
            if (photoView != null) {
                id = R.id.progress_circular;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
                if (progressBar != null) {
                    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new PhotoVideoBinding((ConstraintLayout) rootView, videoContainer,
                            photoView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
