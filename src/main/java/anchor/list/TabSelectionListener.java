/*
 * Forwards tab selection changes to UserStatusFragment.setTabSelected, with true for the newly
 * selected tab and false for the one losing selection. Reselecting a tab does nothing.
 */
package anchor.list;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final UserStatusFragment fragment;

    public TabSelectionListener(UserStatusFragment userStatusFragment) {
        this.fragment = userStatusFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null check guards only the selection path; onTabUnselected passes its tab through as
        // given.
        if (tab != null) {
            this.fragment.setTabSelected(tab, true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.setTabSelected(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
