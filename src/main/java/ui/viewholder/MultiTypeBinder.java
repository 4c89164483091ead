/*
 * Picks a binding for a list item from the viewType given at construction. 0 wraps an ImageView
 * root, 1 looks up the three children of a video item, and any other value wraps a TextView root.
 * The root view must be of the type its case casts to.
 */
package ui.viewholder;

import ui.binding.ShapeViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.ui2.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

import ng.VideoItemBinding;

import kh.TextItemHolder;

public final class MultiTypeBinder extends BaseViewHolder {
    public final int viewType;

    public MultiTypeBinder(View view, int i) {
        super(view);
        this.viewType = i;
    }

    @Override
    public ViewBinding createBinding(View view) {
        switch (this.viewType) {
            case 0:
                ImageView imageView = (ImageView) view;
                // The same ImageView fills both view arguments of ShapeViewBinding.
                return new ShapeViewBinding(imageView, imageView, 2);
            case 1:
                // Lookups run in the order delete_btn, rounded_img, video_play_btn; the first one
                // that returns null is named in the exception, and the root must be a
                // ConstraintLayout.
                int id = R.id.delete_btn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(R.id.delete_btn, view);
                if (appCompatImageView != null) {
                    id = R.id.rounded_img;
                    ImageView imageView2 = (ImageView) ViewFinder.find(R.id.rounded_img, view);
                    if (imageView2 != null) {
                        id = R.id.video_play_btn;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(R.id.video_play_btn, view);
                        if (appCompatImageView2 != null) {
                            return new VideoItemBinding((ConstraintLayout) view, appCompatImageView, imageView2, appCompatImageView2);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            // Covers every viewType other than 0 and 1, negative values included.
            default:
                return new TextItemHolder((TextView) view);
        }
    }
}
