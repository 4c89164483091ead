/*
 * Base UiState type, with no members, for results of user actions.
 */
package actionresult;

import app.call.list.UiState;

public abstract class UserActionResult implements UiState {}
