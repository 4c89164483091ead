/*
 * Reports the JVM's current default language code and time-zone ID, read again on each access.
 */
package locale

import java.util.Locale
import java.util.TimeZone

class SystemLocale : LocaleSource {
    override val language: String get() = Locale.getDefault().language
    override val timeZoneId: String get() = TimeZone.getDefault().id
}
