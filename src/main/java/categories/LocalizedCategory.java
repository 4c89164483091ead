package categories;

import java.util.List;
import java.util.Map;

/**
 * A category of items with its label in several languages, keyed by language code.
 */
public interface LocalizedCategory {
    List getActivities();

    Map getLocalizedLabels();
}
