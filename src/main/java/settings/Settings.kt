package settings

import flags.FeatureFlags
import limits.SessionLimits

/**
 * Settings valid until expiresAtMillis.
 */
data class Settings(
    val expiresAtMillis: Long,
    val sessionData: SessionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
