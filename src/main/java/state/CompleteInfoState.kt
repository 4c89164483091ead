/*
 * An InfoCompleteState subtype that carries the fetched CompleteInfo value, never null.
 */
package state

import com.torletor.logic.http.response.list.CompleteInfo

data class CompleteInfoState(val completeInfo: CompleteInfo) : InfoCompleteState()
