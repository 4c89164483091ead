// Stands in for Coil's image-loader access (Coil.imageLoader(context)); Coil is not served by Maven Central.
package i6;

import android.content.Context;

/** Hands out the app's picture loader. */
public final class LoaderAccess {
  private static final DefaultPictureLoader LOADER = new DefaultPictureLoader();

  private LoaderAccess() {}

  public static Object forContext(Context context) {
    return LOADER;
  }
}
