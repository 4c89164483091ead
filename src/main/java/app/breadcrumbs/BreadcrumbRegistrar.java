/*
 * Accepts a Crashlytics breadcrumb handler but never stores or uses it, so registration only
 * yields a debug log.
 */
package app.breadcrumbs;

import android.util.Log;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public final class BreadcrumbRegistrar implements app.breadcrumbs.BreadcrumbHandler {

  @Override
  public final void registerHandler(BreadcrumbHandler handler) {
    // Logs only when the FirebaseCrashlytics tag allows DEBUG output.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
