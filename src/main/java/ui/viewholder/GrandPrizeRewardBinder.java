/*
 * Builds a GrandPrizeRewardBinding for a grand-prize reward row by looking up six child views of a
 * ConstraintLayout root in a fixed order. Each lookup runs only if the previous one returned
 * non-null. The id variable is set before each lookup, so a failure names the view that came back
 * null. tv_grand_prize is required but is not passed to the binding.
 */
package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.parax.chat.maker.lite.R;

import views.ViewFinder;

import app.ui2.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

import ng.GrandPrizeRewardBinding;

public final class GrandPrizeRewardBinder extends BaseViewHolder {
    @Override
    public ViewBinding createBinding(View view) {
        // id always holds the id of the lookup in progress. For example, if iv_reward comes back
        // null, id is already R.id.iv_reward and the exception below names it.
        int id = R.id.fl_already_sign;
        ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewFinder.find(R.id.fl_already_sign, view);
        if (shapeFrameLayout != null) {
            id = R.id.iv_reward;
            ImageView imageView = (ImageView) ViewFinder.find(R.id.iv_reward, view);
            if (imageView != null) {
                id = R.id.sll_content;
                ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewFinder.find(R.id.sll_content, view);
                if (shapeConstraintLayout != null) {
                    id = R.id.tv_day;
                    TextView textView = (TextView) ViewFinder.find(R.id.tv_day, view);
                    if (textView != null) {
                        id = R.id.tv_grand_prize;
                        if (((TextView) ViewFinder.find(R.id.tv_grand_prize, view)) != null) {
                            id = R.id.tv_reward;
                            TextView textView2 = (TextView) ViewFinder.find(R.id.tv_reward, view);
                            if (textView2 != null) {
                                // view itself must be a ConstraintLayout, or the cast throws
                                // ClassCastException.
                                return new GrandPrizeRewardBinding((ConstraintLayout) view, shapeFrameLayout, imageView, shapeConstraintLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes null to the BaseViewHolder constructor; no view is supplied at construction.
     */
    protected GrandPrizeRewardBinder() {
        super(null);
    }
}
