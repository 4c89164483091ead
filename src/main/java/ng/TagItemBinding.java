package ng;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Views of a tag chip (item_user_tag / item_video_tag): its name and the chip, which is the root.
 */
public final class TagItemBinding implements ViewBinding {
    public final TextView tvTagName;
    public final ShapeLinearLayout rootView;
    public final ShapeLinearLayout layoutTag;

    public TagItemBinding(TextView tvTagName, ShapeLinearLayout rootView, ShapeLinearLayout layoutTag) {
        this.tvTagName = tvTagName;
        this.rootView = rootView;
        this.layoutTag = layoutTag;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
