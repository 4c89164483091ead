package anchor.list;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements com.google.android.material.tabs.c_2 {
    public final UserStatusFragment fragment;

    public TabSelectionListener(UserStatusFragment userStatusFragment) {
        this.fragment = userStatusFragment;
    }

    @Override
    public final void a(TabLayout.Tab tab) {
        // Only this path checks the tab for null. b passes its tab straight through, so
        // setTabSelected may receive null there.
        if (tab != null) {
            this.fragment.setTabSelected(tab, true);
        }
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        this.fragment.setTabSelected(tab, false);
    }

    @Override
    public final void c() {
    }
}
