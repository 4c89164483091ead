package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Locale;

/**
 * Values that every API request carries in its headers: the device language and the app's
 * version name.
 */
public final class RequestBase {

  private RequestBase() {
  }

  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  /**
   * An empty string when the package can't be read, so the header is still sent.
   */
  public static String getVersion(Context context) {
    try {
      String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return name == null ? "" : name;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
