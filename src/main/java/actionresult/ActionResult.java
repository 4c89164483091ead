/*
 * Root UiState type with no members, for results grouped under it.
 */
package actionresult;

import app.call.list.UiState;

public abstract class ActionResult implements UiState {}
