/*
 * Empty abstract UiState base for call events such as BooleanEvent and CallDurationEvent.
 */
package app.call.event;

import app.call.list.UiState;

public abstract class CallEvent implements UiState {
}
