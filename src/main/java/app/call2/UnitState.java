/*
 * Stateless UI intent, shared as the singleton INSTANCE.
 */
package app.call2;


public final class UnitState extends UiIntent {
    public static final UnitState INSTANCE = new UnitState();

}
