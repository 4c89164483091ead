/*
 * Empty abstract UiState base for query results such as CancelAction.
 */
package app.call.event;

import app.call.list.UiState;

public abstract class QueryResult implements UiState {
}
