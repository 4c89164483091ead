/*
 * A BlackUserEvent subtype that carries a BaseUiState for the blacklist.
 */
package state

import app.call.list.BaseUiState

data class BlackListResult(val state: BaseUiState) : BlackUserEvent()
