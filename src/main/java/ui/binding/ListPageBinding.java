/*
 * Groups the views of a list page under a RelativeLayout root. These are a SmartRefreshLayout, two
 * RecyclerViews for grid and list display, and an empty-state FrameLayout with its ShapeTextView
 * message.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListPageBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final RecyclerView gridRecyclerView;

  public final RecyclerView listRecyclerView;

  public final FrameLayout emptyView;

  public final ShapeTextView emptyText;

  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The arguments run empty view, grid, list, refresh layout, then empty text, which is not the
   * field order. Pass them by this signature.
   */
  public ListPageBinding(
      RelativeLayout rootView,
      FrameLayout emptyView,
      RecyclerView gridRecyclerView,
      RecyclerView listRecyclerView,
      SmartRefreshLayout smartRefreshLayout,
      ShapeTextView emptyText) {
    this.rootView = rootView;
    this.gridRecyclerView = gridRecyclerView;
    this.listRecyclerView = listRecyclerView;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
