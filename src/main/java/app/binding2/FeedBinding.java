package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torletor.uibase.StateLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two separate RecyclerViews plus refresh and state containers. getRoot returns the outer
 * ConstraintLayout, so callers attach that view, not the refresh layout.
 */
public final class FeedBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView imageView;
  public final RelativeLayout relativeLayout;
  public final RecyclerView firstRecyclerView;
  public final RecyclerView secondRecyclerView;
  public final StateLayout stateLayout;
  public final SmartRefreshLayout refreshLayout;

  public FeedBinding(ConstraintLayout rootLayout, ImageView imageView, RelativeLayout relativeLayout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, StateLayout stateLayout, SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
