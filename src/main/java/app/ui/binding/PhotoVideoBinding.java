/*
 * View binding for a layout under a ConstraintLayout root that holds a photo view, a video
 * container and a circular progress bar. bind looks up each child by ID in turn. It returns a
 * binding over all three, or throws naming the first ID whose lookup came back null.
 */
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
    public final PhotoView ivPhoto;
    public final FrameLayout flVideoContainer;
    public final ProgressBar progressCircular;

    public PhotoVideoBinding(ConstraintLayout root, FrameLayout flVideoContainer,
                             PhotoView ivPhoto, ProgressBar progressCircular) {
        this.root = root;
        this.flVideoContainer = flVideoContainer;
        this.ivPhoto = ivPhoto;
        this.progressCircular = progressCircular;
    }

    public static PhotoVideoBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the ID that was not
        // found. For example, if the photo view is absent, id is R.id.iv_photo when the exception
        // is built.
        int id = R.id.fl_video_container;
        FrameLayout flVideoContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
        if (flVideoContainer != null) {
            id = R.id.iv_photo;
            PhotoView ivPhoto = (PhotoView) ViewFinder.findChildViewById(id, rootView);
            if (ivPhoto != null) {
                id = R.id.progress_circular;
                ProgressBar progressCircular = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
                if (progressCircular != null) {
                    // rootView must itself be a ConstraintLayout, or this cast throws.
                    return new PhotoVideoBinding((ConstraintLayout) rootView, flVideoContainer,
                            ivPhoto, progressCircular);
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
