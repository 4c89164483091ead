/*
 * Public UI state wrapping a list state, printed by toString as ListData.
 */
package app.result2

import app.call.list.BaseUiState
import app.call.list.UiState

data class ListStateUpdate(
    val state: BaseUiState
): UiState {
    override fun toString(): String = "ListData(state=$state)"
}
