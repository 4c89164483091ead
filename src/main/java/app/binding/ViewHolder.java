/*
 * Gives five different inflated layouts one binding type. Each constructor stores its layout's
 * root and nine child views in the same ten shared fields, and records which layout it holds in
 * layoutType. getRoot reads layoutType to find the field that holds the root, since the root sits
 * in container, iconView or frameView depending on the layout. inflate builds the media preview
 * layout through the layoutType 3 constructor, and the typed getters at the end cast the shared
 * fields back to that layout's view classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.parax.chat.maker.lite.R;
import com.torletor.gift.pager.GridViewPager;

import androidx.viewbinding.ViewBinding;

public final class ViewHolder implements ViewBinding {
    // Selects which of the layouts this binding holds.
    public final int layoutType;
    /**
     * For layouts 0, 2 and 4 this is the root; for layouts 1 and 3 it is an inner
     * ShapeLinearLayout, and the root is kept in iconView or frameView instead.
     */
    public final ViewGroup container;

    /**
     * These nine fields have no fixed meaning, because each constructor fills them by its own
     * mapping. For example, iconView holds the root ConstraintLayout in layout 1 but a back
     * ImageView in layout 3, and statusView is a GridViewPager, CheckBox, TextView or ProgressBar
     * depending on layoutType.
     */
    public final View contentLayout;
    public final View iconView;
    public final View coverView;
    public final View frameView;
    public final View optionView;
    public final View statusView;
    public final View titleView;
    public final View subtitleView;
    public final View actionView;

    /**
     * Casts container to ShapeLinearLayout whatever layoutType is, so it works for layouts 0, 1, 3
     * and 4 but throws ClassCastException for layout 2, whose container is a ShapeRelativeLayout;
     * the result is the root only for layouts 0 and 4.
     */
    public ShapeLinearLayout getShapeContainer() {
        switch (layoutType) {
            case 0:
                return (ShapeLinearLayout) container;
            case 4:
                return (ShapeLinearLayout) container;
            default:
                return (ShapeLinearLayout) container;
        }
    }

    /**
     * Layout 0: the root ShapeLinearLayout goes into container, so getRoot returns it through
     * getShapeContainer.
     */
    public ViewHolder(ShapeLinearLayout root,
                      ImageView iconView,
                      LinearLayout contentLayout,
                      GridViewPager statusView,
                      ImageView coverView,
                      LinearLayout optionView,
                      TextView titleView,
                      ImageView frameView,
                      TextView subtitleView,
                      ShapeTextView actionView) {

        this.layoutType = 0;
        this.container = root;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.statusView = statusView;
        this.coverView = coverView;
        this.optionView = optionView;
        this.titleView = titleView;
        this.frameView = frameView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        // Any layoutType outside 0 to 4 falls into the default branch and is treated as layout 0.
        switch (layoutType) {
            case 0:
            default:
                return getShapeContainer();

            case 1:
                // Layout 1's root is the ConstraintLayout its constructor stored in iconView.
                return iconView;

            case 2:
                return (ShapeRelativeLayout) container;

            case 3:
                return (ConstraintLayout) frameView;

            case 4:
                return getShapeContainer();


        }
    }

    /**
     * Layout 1: the root ConstraintLayout is stored in iconView, and container takes a child
     * ShapeLinearLayout, so container is not the root here.
     */
    public ViewHolder(ConstraintLayout rootView,
            CheckBox coverView,
            CheckBox frameView,
            CheckBox optionView,
                      CheckBox statusView,
            ShapeLinearLayout container,
            ShapeLinearLayout titleView,
                      ShapeLinearLayout subtitleView,
            ShapeLinearLayout actionView,
            LinearLayout contentLayout) {

        this.layoutType = 1;
        this.iconView = rootView;
        this.coverView = coverView;
        this.frameView = frameView;
        this.optionView = optionView;
        this.statusView = statusView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
    }

    /**
     * Layout 2: the root goes into container as a ShapeRelativeLayout, which makes this the one
     * layout where getShapeContainer cannot be used.
     */
    public ViewHolder(ShapeRelativeLayout rootView,
                      ImageView iconView,
                      ShapeFrameLayout coverView,
                      ShapeFrameLayout frameView,
                      ShapeTextView actionView,
                      ShapeTextView contentLayout,
                      TextView titleView,
                      TextView subtitleView,
                      TextView optionView,
                      TextView statusView) {

        this.layoutType = 2;
        this.container = rootView;
        this.iconView = iconView;
        this.coverView = coverView;
        this.frameView = frameView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.optionView = optionView;
        this.statusView = statusView;
    }

    /**
     * Layout 3: the root ConstraintLayout is stored in frameView, while container holds the inner
     * price ShapeLinearLayout that getLlVipCallPrice returns.
     */
    public ViewHolder(ConstraintLayout rootView,
                             ImageView iconView,
                             ImageView coverView,
                             ShapeLinearLayout container,
                      RelativeLayout contentLayout,
                      ShapeLinearLayout optionView,
                      TextView titleView,
                      TextView subtitleView,
                      TextView statusView,
                             ViewPager2 actionView) {

        this.layoutType = 3;
        this.frameView = rootView;
        this.iconView = iconView;
        this.coverView = coverView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.optionView = optionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    /**
     * Layout 4: like layout 0, the root ShapeLinearLayout goes into container, and a ProgressBar
     * goes into statusView.
     */
    public ViewHolder(ShapeLinearLayout rootView,
                      FrameLayout frameView,
                             ImageView iconView,
                             ImageView coverView,
                             RelativeLayout optionView,
                      LinearLayout contentLayout,
                      ProgressBar statusView,
                             TextView titleView,
                             TextView subtitleView,
                             TextView actionView) {


        this.layoutType = 4;
        this.container = rootView;
        this.frameView = frameView;
        this.iconView = iconView;
        this.coverView = coverView;
        this.optionView = optionView;
        this.contentLayout = contentLayout;
        this.statusView = statusView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /** Layout 3, the media preview screen (activity_media_preview). */
    public static ViewHolder inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // hierarchy itself. Each findViewById result is cast and passed by position, which puts
        // tv_call_video in subtitleView and tv_vip_call_price in statusView.
        View root = inflater.inflate(R.layout.activity_media_preview, null, false);
        return new ViewHolder((ConstraintLayout) root, (ImageView) root.findViewById(R.id.iv_back),
                (ImageView) root.findViewById(R.id.iv_triangle), (ShapeLinearLayout) root.findViewById(R.id.ll_vip_call_price),
                (RelativeLayout) root.findViewById(R.id.rl_title), (ShapeLinearLayout) root.findViewById(R.id.sll_call_video),
                (TextView) root.findViewById(R.id.tv_title), (TextView) root.findViewById(R.id.tv_call_video),
                (TextView) root.findViewById(R.id.tv_vip_call_price), (ViewPager2) root.findViewById(R.id.vp2));
    }

    // Layout 3's views under the names the media preview screen gives them.
    public ImageView getIvBack() { return (ImageView) iconView; }
    public ImageView getIvTriangle() { return (ImageView) coverView; }
    public ShapeLinearLayout getLlVipCallPrice() { return (ShapeLinearLayout) container; }
    public ShapeLinearLayout getSllCallVideo() { return (ShapeLinearLayout) optionView; }
    public TextView getTvTitle() { return (TextView) titleView; }
    /**
     * In layout 3, statusView holds tv_vip_call_price; tv_call_video sits in subtitleView and
     * rl_title in contentLayout, and neither has a typed getter here.
     */
    public TextView getTvVipCallPrice() { return (TextView) statusView; }
    public ViewPager2 getVp2() { return (ViewPager2) actionView; }
}
