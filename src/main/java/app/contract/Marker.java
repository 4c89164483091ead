/*
 * Marker interface that adds no members to BaseMarker.
 */
package app.contract;

import app.base.BaseMarker;

public interface Marker extends BaseMarker {
}
