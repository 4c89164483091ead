/*
 * Empty abstract UiState base for results such as StartResult, EndResult and RetryEvent.
 */
package app.call.event;

import app.call.list.UiState;

public abstract class ActionResult implements UiState {
}
