/*
 * Declares one method that receives a Firebase Crashlytics breadcrumb handler to register.
 */
package app.breadcrumbs;

public interface BreadcrumbHandler {

  void registerHandler(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler handler);
}
