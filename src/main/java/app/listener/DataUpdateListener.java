package app.listener;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import ui.refresh.LayoutProvider;

/**
 * Called when the refresh layout's state changes, with the layout and its old and new state.
 */
public interface DataUpdateListener {
    void onDataUpdated(LayoutProvider provider, RefreshState oldState, RefreshState newState);
}
