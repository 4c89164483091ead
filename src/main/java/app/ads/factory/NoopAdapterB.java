/*
 * Provides one shared ViewFinder subclass instance through INSTANCE, with no added members.
 */
package app.ads.factory;

import views.ViewFinder;

public final class NoopAdapterB extends ViewFinder {

    public static final NoopAdapterB INSTANCE = new NoopAdapterB();
}
