/*
 * Wraps a BaseUiState as a UiState, outside the CallEvent hierarchy.
 */
package app.call.event

import app.call.list.BaseUiState
import app.call.list.UiState

data class ListDataState(val state: BaseUiState) : UiState
