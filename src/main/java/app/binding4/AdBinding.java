/*
 * One binding class shared by several layouts and told apart by variant. The general constructor
 * takes the variant from its caller, the constraint-layout constructor fixes it at 1 and the
 * native-ad constructor fixes it at 2. Every constructor fills the same generic slots, so a slot's
 * type and meaning depend on the variant. Typed getters cast a slot to one layout's expected type,
 * and a cast on a slot holding another type throws ClassCastException.
 */
package app.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torletor.ad.NativeAdView;
import com.torletor.uibase.PositiveButton;

import androidx.viewbinding.ViewBinding;

public final class AdBinding implements ViewBinding {

    public final ViewGroup container;

    public final View firstView;

    public final View secondView;
    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    public final View sixthView;

    public final TextView textView;

    // Selects which layout this binding holds and so which view is the root.
    public final int variant;

    /**
     * The variant must match the views passed in. With 0 or 2 the group must be a RelativeLayout,
     * and with 3 or more it must be a ShapeLinearLayout, or getRoot throws ClassCastException.
     */
    public AdBinding(ViewGroup viewGroup, CheckBox checkBox, View secondView, View thirdView, ViewGroup fourthView, View fifthView, View sixthView, TextView textView, int variant) {
        this.variant = variant;
        this.container = viewGroup;
        this.firstView = checkBox;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.textView = textView;
    }

    // The gender dialog's names for the slots of its variant (3): the everyone, female and male
    // boxes, the rows that select them, and the sub title.
    public final CheckBox getPrimaryView() {
        return (CheckBox) firstView;
    }

    public final CheckBox getSecondaryView() {
        return (CheckBox) secondView;
    }

    public final CheckBox getImageView() {
        return (CheckBox) thirdView;
    }

    public final View getCtaButton() {
        return fourthView;
    }

    public final View getDescText() {
        return fifthView;
    }

    public final View getActionButton() {
        return sixthView;
    }

    public final TextView getTitleText() {
        return textView;
    }

    /**
     * Casts container to RelativeLayout whatever the variant, so this works only when the
     * container passed was one, as in variants 0 and 2.
     */
    public final RelativeLayout getRelativeLayout() {
        int variant = this.variant;
        ViewGroup viewGroup = this.container;
        switch (variant) {
            case 0:
                return (RelativeLayout) viewGroup;
            default:
                return (RelativeLayout) viewGroup;
        }
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup viewGroup = this.container;
        // Example: variant 3 falls to default and returns the container cast to ShapeLinearLayout,
        // while variant 1 returns the ConstraintLayout held in firstView.
        switch (variant) {
            case 0:
                return getRelativeLayout();
            case 1:
                return (ConstraintLayout) this.firstView;
            case 2:
                return getRelativeLayout();
            default:
                return (ShapeLinearLayout) viewGroup;
        }
    }

    /**
     * Variant 1 form: the root goes into firstView, the two images into secondView and thirdView,
     * the RelativeLayout into container, and three more texts into fourthView to sixthView.
     */
    public AdBinding(ConstraintLayout constraintLayout, ImageView firstImage, ImageView secondImage, RelativeLayout relativeLayout, TextView textView, TextView firstText, TextView secondText, TextView thirdText) {
        this.variant = 1;
        this.firstView = constraintLayout;
        this.secondView = firstImage;
        this.thirdView = secondImage;
        this.container = relativeLayout;
        this.textView = textView;
        this.fourthView = firstText;
        this.fifthView = secondText;
        this.sixthView = thirdText;
    }

    /**
     * Variant 2 form: the button lands in sixthView, the images in firstView and secondView, the
     * NativeAdView in thirdView and the ShapeTextView in fourthView.
     */
    public AdBinding(RelativeLayout relativeLayout, PositiveButton positiveButton, ImageView firstImage, ImageView secondImage, NativeAdView nativeAdView, TextView textView, ShapeTextView shapeTextView, TextView secondText) {
        this.variant = 2;
        this.container = relativeLayout;
        this.sixthView = positiveButton;
        this.firstView = firstImage;
        this.secondView = secondImage;
        this.thirdView = nativeAdView;
        this.textView = textView;
        this.fourthView = shapeTextView;
        this.fifthView = secondText;
    }
}
