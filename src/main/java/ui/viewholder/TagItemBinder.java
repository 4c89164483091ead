/*
 * Binds a tag chip whose root is a ShapeLinearLayout, after checking that it has an icon child and
 * a name child.
 */
package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.ui2.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

import ng.TagItemBinding;

public final class TagItemBinder extends BaseViewHolder {
    @Override
    public ViewBinding createBinding(View view) {
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) view;
        int id = R.id.iv_tag_icon;
        // The icon lookup must succeed, but only its presence is checked; the icon is not stored
        // in the binding.
        if (((ImageView) ViewFinder.find(R.id.iv_tag_icon, view)) != null) {
            id = R.id.tv_tag_name;
            TextView textView = (TextView) ViewFinder.find(R.id.tv_tag_name, view);
            if (textView != null) {
                // The root is passed twice, filling both layout arguments, alongside the name
                // TextView.
                return new TagItemBinding(textView, shapeLinearLayout, shapeLinearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public TagItemBinder(View view) {
        super(view);
    }
}
