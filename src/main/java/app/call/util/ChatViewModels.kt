package app.call.util

/**
 * The clock that settings parsing reads (see settings.SettingsParser); the callers that use this
 * name for the preference stores go through app.provider.ActivityProvider instead.
 */
interface ChatViewModels {
    fun currentTimeMillis(): Long
}
