/*
 * Holds three switches for collecting reports, ANRs and build ids.
 */
package flags

data class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
    val collectBuildIds: Boolean
)
