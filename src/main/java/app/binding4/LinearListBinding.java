/*
 * Holds a LinearLayout root with a RecyclerView, a StateLayout and a SmartRefreshLayout, kept as
 * passed in; getRoot returns the LinearLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torletor.uibase.StateLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    public final StateLayout stateLayout;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout rootView;

    /**
     * Performs no lookup or check, so null arguments are stored as they are.
     */
    public LinearListBinding(LinearLayout linearLayout, RecyclerView recyclerView, StateLayout stateLayout, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
