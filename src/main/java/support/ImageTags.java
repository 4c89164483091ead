package support;

import java.util.Collections;
import java.util.Map;

/**
 * Read-only tags carried with a captured image; EMPTY holds none.
 */
public final class ImageTags {
    public static final ImageTags EMPTY = new ImageTags(Collections.emptyMap());

    public final Map tags;

    public ImageTags(final Map tags) {
        this.tags = tags;
    }
}
