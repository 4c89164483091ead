// Stand-in for Firebase Crashlytics' BreadcrumbHandler (firebase-crashlytics is not served here):
// what app/breadcrumbs registers for breadcrumb events.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
