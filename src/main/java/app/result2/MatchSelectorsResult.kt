/*
 * Device result carrying a list of selectors whose entries may be null.
 */
package app.result2

import com.torletor.logic.http.response.call.MatchSelector

data class MatchSelectorsResult(
    val selectors: List<MatchSelector?>
): DeviceResult()
