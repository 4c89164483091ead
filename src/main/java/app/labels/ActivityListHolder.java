package app.labels;

import java.util.Collections;
import java.util.List;

/**
 * Holds the shared list that every ActivityLabels hands out; no items are known here, so it is
 * empty and read-only.
 */
public final class ActivityListHolder {
    public static final List items = Collections.emptyList();

    private ActivityListHolder() {
    }
}
