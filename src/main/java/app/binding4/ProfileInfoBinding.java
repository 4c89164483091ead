/*
 * Stores the views of a LinearLayout screen in generically named fields: nine InfoItemView rows,
 * an image, a ShapeLinearLayout and two RecyclerViews. The constructor assigns them in argument
 * order without checks. The getters after getRoot give each slot a screen-specific name, so views
 * passed out of order come back under the wrong names with no error.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torletor.uibase.InfoItemView;

import androidx.viewbinding.ViewBinding;

public final class ProfileInfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot; every other field is a child reachable through its getter or
     * directly, since all fields are public.
     */
    public final LinearLayout rootView;
    public final InfoItemView firstItemView;
    public final InfoItemView secondItemView;
    public final InfoItemView thirdItemView;
    public final InfoItemView fourthItemView;
    public final InfoItemView fifthItemView;
    public final InfoItemView sixthItemView;
    public final InfoItemView seventhItemView;
    public final InfoItemView eighthItemView;
    public final InfoItemView ninthItemView;
    public final ImageView imageView;
    public final ShapeLinearLayout shapeLayout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    /**
     * The nine item views must arrive in getter order: age, data purpose, gender, height,
     * introduction, nick name, portrait, try new things, your figure. Each getter returns a fixed
     * slot.
     */
    public ProfileInfoBinding(LinearLayout linearLayout, InfoItemView firstItemView, InfoItemView secondItemView, InfoItemView thirdItemView, InfoItemView fourthItemView, InfoItemView fifthItemView, InfoItemView sixthItemView, InfoItemView seventhItemView, InfoItemView eighthItemView, InfoItemView ninthItemView, ImageView imageView, ShapeLinearLayout shapeLinearLayout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        this.rootView = linearLayout;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.thirdItemView = thirdItemView;
        this.fourthItemView = fourthItemView;
        this.fifthItemView = fifthItemView;
        this.sixthItemView = sixthItemView;
        this.seventhItemView = seventhItemView;
        this.eighthItemView = eighthItemView;
        this.ninthItemView = ninthItemView;
        this.imageView = imageView;
        this.shapeLayout = shapeLinearLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    // The views under the ids of the edit-profile layout (activity_edit_profile) that ProfileActivity reads.
    public final InfoItemView getItemAge() {
        // Slot one of nine; keep it in step with the constructor's first InfoItemView argument.
        return firstItemView;
    }

    public final InfoItemView getItemDataPurpose() {
        return secondItemView;
    }

    public final InfoItemView getItemGender() {
        return thirdItemView;
    }

    public final InfoItemView getItemHeight() {
        return fourthItemView;
    }

    public final InfoItemView getItemIntroduction() {
        return fifthItemView;
    }

    public final InfoItemView getItemNickName() {
        return sixthItemView;
    }

    public final InfoItemView getItemPortrait() {
        return seventhItemView;
    }

    public final InfoItemView getItemTryNewThings() {
        return eighthItemView;
    }

    public final InfoItemView getItemYourFigure() {
        return ninthItemView;
    }

    public final ImageView getIvAddTags() {
        return imageView;
    }

    public final ShapeLinearLayout getLlAddYourTag() {
        return shapeLayout;
    }

    /**
     * The two lists come last in the constructor: the first is returned as the photos list and the
     * second as the tags list.
     */
    public final RecyclerView getRvPhotos() {
        return firstRecyclerView;
    }

    public final RecyclerView getRvTags() {
        return secondRecyclerView;
    }
}
