// Stands in for Coil's ImageRequest.Builder; Coil is not served by Maven Central.
package s6;

import android.content.Context;
import android.widget.ImageView;

/** Builds a picture request: what to load (data), into which view (target), with which transition. */
public final class RequestBuilder {
  public Object data;
  public Object transition;
  private ImageView target;

  public RequestBuilder(Context context) {}

  public RequestBuilder target(ImageView view) {
    target = view;
    return this;
  }

  public PictureRequest build() {
    return new PictureRequest(data, target, transition);
  }
}
