package localization

import java.util.Locale

/** The locale the user picked in the language setting, while the app runs. */
object LocaleHolder {
    var locale: Locale? = null
}
