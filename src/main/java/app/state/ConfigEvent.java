/*
 * Empty abstract UiState subtype that LoggingState and LoginConfigState extend, grouping them as
 * one kind of state.
 */
package app.state;

import app.call.list.UiState;

public abstract class ConfigEvent implements UiState {
}
