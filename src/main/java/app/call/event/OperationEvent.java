/*
 * Empty abstract UiState base for operation events such as SkipAction.
 */
package app.call.event;

import app.call.list.UiState;

public abstract class OperationEvent implements UiState {
}
