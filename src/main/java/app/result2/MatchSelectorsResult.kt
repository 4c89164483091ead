package app.result2

/**
 * Entries may be null, so consumers must skip or handle null selectors.
 */
data class MatchSelectorsResult(
    val selectors: List<MatchSelector?>
): DeviceResult()
