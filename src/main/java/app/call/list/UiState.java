/*
 * Marker interface with no methods, implemented by BaseUiState for UI state values.
 */
package app.call.list;

public interface UiState {
}
