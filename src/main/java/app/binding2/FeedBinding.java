/*
 * Holds the views of one inflated feed layout for direct access. bind looks up each child by id
 * and passes it to the constructor. The constructor stores every view twice, under a generic field
 * name and under an id-style alias, so both names refer to the same object. getRoot returns the
 * ConstraintLayout that bind received.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torletor.uibase.StateLayout;

import androidx.viewbinding.ViewBinding;
import com.parax.chat.maker.lite.R;

public final class FeedBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView imageView;
  public final RelativeLayout relativeLayout;
  public final RecyclerView firstRecyclerView;
  public final RecyclerView secondRecyclerView;
  public final StateLayout stateLayout;
  public final SmartRefreshLayout refreshLayout;
  /** The same views under fragment_feed's ids. */
  public final RelativeLayout rlTitle;
  public final ImageView ivFilter;
  public final RecyclerView rvFilter;
  public final RecyclerView rvFeed;
  public final StateLayout slLayout;
  public final SmartRefreshLayout srlLayout;

  /**
   * The parameter order differs from bind's lookup order: bind passes iv_filter first as imageView
   * and rl_title second as relativeLayout. Reordering arguments here means reordering them there
   * too.
   */
  public FeedBinding(ConstraintLayout rootLayout, ImageView imageView, RelativeLayout relativeLayout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, StateLayout stateLayout, SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.rlTitle = relativeLayout;
    this.ivFilter = imageView;
    this.rvFilter = firstRecyclerView;
    this.rvFeed = secondRecyclerView;
    this.slLayout = stateLayout;
    this.srlLayout = refreshLayout;
  }

  /** Binds fragment_feed (the home feed: title with the filter icon, filter chips, anchor list). */
  public static FeedBinding bind(View view) {
    // The root must itself be a ConstraintLayout or the cast throws ClassCastException. Children
    // are found with plain findViewById, so an absent id leaves that field null rather than
    // throwing.
    return new FeedBinding((ConstraintLayout) view, view.findViewById(R.id.iv_filter), view.findViewById(R.id.rl_title),
        view.findViewById(R.id.rv_filter), view.findViewById(R.id.rv_feed), view.findViewById(R.id.sl_layout),
        view.findViewById(R.id.srl_layout));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
