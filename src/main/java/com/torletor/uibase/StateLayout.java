package com.torletor.uibase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds a list (usually inside a SmartRefreshLayout) and shows over it a loading indicator, or an
 * empty or error view (navigation.StateClickListener hides them and runs {@link #onRetry}).
 */
public class StateLayout extends FrameLayout {

    public View errorView;
    public View emptyView;
    public Function0<Unit> onRetry;
    private ProgressBar loadingView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** The action of a tap on the empty or error view. */
    public void setOnClickRefresh(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
    }

    public void setLoading(boolean loading) {
        if (loading && loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** Ends the pull-to-refresh of the list inside when refreshing is over. */
    public void setRefreshing(boolean refreshing) {
        SmartRefreshLayout refreshLayout = refreshLayout();
        if (refreshLayout != null && !refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        SmartRefreshLayout refreshLayout = refreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    /** Hides the empty and error views of layout and runs its retry action. */
    public void reload(StateLayout layout) {
        if (layout.errorView != null) {
            hide(layout.errorView);
        }
        if (layout.emptyView != null) {
            hide(layout.emptyView);
        }
        if (layout.onRetry != null) {
            layout.onRetry.invoke();
        }
    }

    private SmartRefreshLayout refreshLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SmartRefreshLayout) {
                return (SmartRefreshLayout) getChildAt(i);
            }
        }
        return null;
    }
}
