/*
 * View binding pairing a RelativeLayout root with the picture preview pager it contains. The
 * caller supplies both, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.torletor.uibase.media.preview.PicturePreviewViewPager;

public final class ViewPagerPreviewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PicturePreviewViewPager pager;

    public ViewPagerPreviewBinding(RelativeLayout root,
                                   PicturePreviewViewPager pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
