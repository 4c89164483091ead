package app.listener;

import ui.listener.NoOpClickListener;
import ui.refresh.LayoutProvider;

/**
 * Called when data changes, with the layout provider and two click listeners.
 */
public interface DataUpdateListener {
    void onDataUpdated(LayoutProvider provider, NoOpClickListener clickListener1, NoOpClickListener clickListener2);
}
