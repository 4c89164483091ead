/*
 * Supplies a ViewGroup layout, as passed to RefreshIndicator's attach and finish callbacks.
 */
package ui.refresh;

import android.view.ViewGroup;

public interface LayoutProvider {

    ViewGroup getLayout();
}
