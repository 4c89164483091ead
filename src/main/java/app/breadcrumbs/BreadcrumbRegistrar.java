package app.breadcrumbs;

import android.util.Log;

import pb.m_2;

public final class BreadcrumbRegistrar implements BreadcrumbHandler {

  @Override
  public final void registerHandler(m_2 handler) {
    // Never stores the handler; only logs, and only when the Crashlytics tag allows debug output.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
