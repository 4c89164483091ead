package app.call2;

import camera.impl.ViewModelScopes;

/**
 * Holds no fields; INSTANCE is the single shared value for this state.
 */
public final class UnitState extends ViewModelScopes {
    public static final UnitState INSTANCE = new UnitState();

}
