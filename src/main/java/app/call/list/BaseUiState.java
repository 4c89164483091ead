/*
 * Abstract base for UI state values; implements UiState and adds nothing.
 */
package app.call.list;

public abstract class BaseUiState implements UiState {
}
