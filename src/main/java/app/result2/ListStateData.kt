/*
 * Feed result wrapping a list state; toString labels it ListData.
 */
package app.result2

import app.call.list.BaseUiState

data class ListStateData(
    val state: BaseUiState
): FeedResult() {
    override fun toString(): String = "ListData(state=$state)"
}
