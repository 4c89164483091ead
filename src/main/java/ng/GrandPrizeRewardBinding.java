/*
 * Holds the already-found views of the grand prize sign-in reward cell and returns its constraint
 * layout as the root. It matches SignRewardBinding field for field, except that layoutReward is a
 * ShapeConstraintLayout rather than a ShapeLinearLayout, so code filling both cells must handle
 * that field's type separately.
 */
package ng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * Views of the last (grand prize) daily sign-in reward cell (item_day_reward_last).
 */
public final class GrandPrizeRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeFrameLayout flAlreadySign;
    public final ImageView ivReward;
    public final ShapeConstraintLayout layoutReward;
    public final TextView tvDay;
    public final TextView tvReward;

    /**
     * Nothing is looked up or checked here; each view, null included, is stored as passed.
     */
    public GrandPrizeRewardBinding(ConstraintLayout rootView, ShapeFrameLayout flAlreadySign, ImageView ivReward,
                                   ShapeConstraintLayout layoutReward, TextView tvDay, TextView tvReward) {
        this.rootView = rootView;
        this.flAlreadySign = flAlreadySign;
        this.ivReward = ivReward;
        this.layoutReward = layoutReward;
        this.tvDay = tvDay;
        this.tvReward = tvReward;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
