/*
 * Empty abstract UiState subtype that RegisteringState extends, keeping it apart from ConfigEvent
 * states.
 */
package app.state;

import app.call.list.UiState;

public abstract class StatusEvent implements UiState {
}
