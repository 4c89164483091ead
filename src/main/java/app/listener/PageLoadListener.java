/*
 * Callback contract that hands a LayoutProvider to implementers through onPageLoaded.
 */
package app.listener;

import ui.refresh.LayoutProvider;

public interface PageLoadListener {
    void onPageLoaded(LayoutProvider provider);
}
