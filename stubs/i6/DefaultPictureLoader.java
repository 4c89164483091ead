// Stands in for Coil's RealImageLoader (enqueue of an image request); Coil is not served by Maven Central.
package i6;

import app.image.ImageLoader;
import s6.PictureRequest;

/** Loads a request's picture (a URL) into its view, off the main thread, with the app's own loader. */
public final class DefaultPictureLoader {
  public void enqueue(PictureRequest request) {
    if (request.target != null) {
      ImageLoader.load(request.target, request.data == null ? null : String.valueOf(request.data));
    }
  }
}
