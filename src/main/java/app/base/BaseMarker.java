package app.base;

/**
 * Marker type that app.contract.Marker extends; it declares no members.
 */
public interface BaseMarker {
}
