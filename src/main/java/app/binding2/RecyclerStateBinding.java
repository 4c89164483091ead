/*
 * Stores four views supplied by the caller: a StateLayout root, a RecyclerView, an inner
 * StateLayout and a SmartRefreshLayout. It does no lookup of its own.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torletor.uibase.StateLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerStateBinding implements ViewBinding {
  public final StateLayout rootStateLayout;
  public final RecyclerView recyclerView;
  public final StateLayout stateLayout;
  public final SmartRefreshLayout refreshLayout;

  public RecyclerStateBinding(StateLayout rootStateLayout, RecyclerView recyclerView, StateLayout stateLayout, SmartRefreshLayout refreshLayout) {
    this.rootStateLayout = rootStateLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    // Returns rootStateLayout; stateLayout is a separate reference that getRoot never returns.
    return rootStateLayout;
  }
}
