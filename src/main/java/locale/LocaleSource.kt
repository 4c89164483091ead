package locale

/**
 * Gives the language and the time zone id to report.
 */
interface LocaleSource {
    val language: String
    val timeZoneId: String
}
