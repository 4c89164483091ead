/*
 * Holds the already-found views of an ordinary daily sign-in reward cell, with a ShapeLinearLayout
 * for layoutReward, and returns its constraint layout as the root. Its fields otherwise line up
 * one for one with GrandPrizeRewardBinding's.
 */
package ng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Views of a daily sign-in reward cell (item_day_reward).
 */
public final class SignRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeFrameLayout flAlreadySign;
    public final ImageView ivReward;
    public final ShapeLinearLayout layoutReward;
    public final TextView tvDay;
    public final TextView tvReward;

    /**
     * The constructor only stores the views it is given, with no lookup or null check, so the
     * caller decides which views are bound.
     */
    public SignRewardBinding(ConstraintLayout rootView, ShapeFrameLayout flAlreadySign, ImageView ivReward,
                             ShapeLinearLayout layoutReward, TextView tvDay, TextView tvReward) {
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
