/*
 * Drawable content that can also expose its outline as a Path.
 */
package com.kwai.network.core;

import android.graphics.Path;

public interface PathContent extends Drawable2 {
     Path getPath();
}
