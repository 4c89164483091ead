/*
 * Binds the gift item layout. createBinding looks up the picture image and the name and price
 * texts under the given root. It wraps them, together with the ShapeConstraintLayout root, in a
 * GiftItemBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.chat.GiftItemBinding;

import app.ui2.BaseViewHolder;
import androidx.viewbinding.ViewBinding;

public final class GiftItemBinder extends BaseViewHolder {

    public GiftItemBinder(View view) {
        super(view);
    }

    @Override
    public final ViewBinding createBinding(View view) {
        // i2 holds the id of the view being looked up, so after a null lookup it names the first
        // missing child. For example, a missing tv_gift_name leaves i2 at that id, and the message
        // names it.
        int i2 = R.id.iv_gift_pic;
        ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.iv_gift_pic, view);
        if (imageView != null) {
            i2 = R.id.tv_gift_name;
            TextView textView = (TextView) ViewFinder.findChildView(R.id.tv_gift_name, view);
            if (textView != null) {
                i2 = R.id.tv_gift_price;
                TextView textView2 = (TextView) ViewFinder.findChildView(R.id.tv_gift_price, view);
                if (textView2 != null) {
                    return new GiftItemBinding((ShapeConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
