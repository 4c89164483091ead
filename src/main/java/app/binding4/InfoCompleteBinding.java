/*
 * Inflates the activity_info_complete layout without attaching it to a parent, then binds its
 * confirm button, list and date title. inflate looks up each required id in turn and records that
 * id just before the lookup. When any lookup returns null, the thrown NullPointerException names
 * the first missing id by its resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parax.chat.maker.lite.R;
import com.torletor.uibase.PositiveButton;
import com.torletor.uibase.StateLayout;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class InfoCompleteBinding implements ViewBinding {

    public final PositiveButton btnConfirm;

    public final RecyclerView rvList;

    public final TextView tvDateTitle;
    public final LinearLayout rootView;

    public InfoCompleteBinding(LinearLayout linearLayout, PositiveButton positiveButton, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.btnConfirm = positiveButton;
        this.rvList = recyclerView;
        this.tvDateTitle = textView;
    }

    public static InfoCompleteBinding inflate(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_info_complete, (ViewGroup) null, false);
        // Starts as the first id to be looked up; each later step overwrites it just before its
        // own lookup.
        int missingId = R.id.btn_confirm;
        PositiveButton positiveButton = (PositiveButton) ViewFinder.findView(R.id.btn_confirm, viewInflate);
        if (positiveButton != null) {
            missingId = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.rv_list, viewInflate);
            if (recyclerView != null) {
                missingId = R.id.sl_layout;
                StateLayout stateLayout = (StateLayout) ViewFinder.findView(R.id.sl_layout, viewInflate);
                if (stateLayout != null) {
                    missingId = R.id.tv_date_title;
                    TextView textView = (TextView) ViewFinder.findView(R.id.tv_date_title, viewInflate);
                    if (textView != null) {
                        return new InfoCompleteBinding((LinearLayout) viewInflate, positiveButton, recyclerView, textView);
                    }
                }
            }
        }
        // Example: if rv_list is absent, missingId was already set to R.id.rv_list, so the message
        // ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
