/*
 * Builds a SignRewardBinding for a sign-in reward row from five child views looked up in order
 * under a ConstraintLayout root. It follows the same chain as GrandPrizeRewardBinder, but has no
 * tv_grand_prize lookup. Here sll_content is cast to ShapeLinearLayout rather than
 * ShapeConstraintLayout, and a view of another class there throws ClassCastException.
 */
package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.ui2.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

import ng.SignRewardBinding;

public final class SignRewardBinder extends BaseViewHolder {
    @Override
    public ViewBinding createBinding(View view) {
        // Each lookup is reached only when the one before it returned non-null, and id is set
        // first, so the thrown message names the first view that came back null.
        int id = R.id.fl_already_sign;
        ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewFinder.find(R.id.fl_already_sign, view);
        if (shapeFrameLayout != null) {
            id = R.id.iv_reward;
            ImageView imageView = (ImageView) ViewFinder.find(R.id.iv_reward, view);
            if (imageView != null) {
                id = R.id.sll_content;
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewFinder.find(R.id.sll_content, view);
                if (shapeLinearLayout != null) {
                    id = R.id.tv_day;
                    TextView textView = (TextView) ViewFinder.find(R.id.tv_day, view);
                    if (textView != null) {
                        id = R.id.tv_reward;
                        TextView textView2 = (TextView) ViewFinder.find(R.id.tv_reward, view);
                        if (textView2 != null) {
                            return new SignRewardBinding((ConstraintLayout) view, shapeFrameLayout, imageView, shapeLinearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Hands null to the BaseViewHolder constructor, so no view is given at construction.
     */
    protected SignRewardBinder() {
        super(null);
    }
}
