/*
 * Fieldless request exposed through one shared INSTANCE; with no equals override, comparisons are
 * by identity.
 */
package app.request;

import app.request.ViewModelScopes;

/**
 * 无参 Intent
 */
public final class NoArgRequest extends ViewModelScopes {
    public static final NoArgRequest INSTANCE = new NoArgRequest();
}
