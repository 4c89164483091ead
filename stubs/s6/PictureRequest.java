// Stands in for Coil's ImageRequest; Coil is not served by Maven Central.
package s6;

import android.widget.ImageView;

/** One picture to load into one view. */
public final class PictureRequest {
  public final Object data;
  public final ImageView target;
  public final Object transition;

  public PictureRequest(Object data, ImageView target, Object transition) {
    this.data = data;
    this.target = target;
    this.transition = transition;
  }
}
