package app.datastore

import android.os.LocaleList
import java.util.Locale

/**
 * The user's preferred locale: the first of a locale list (API 24+), or the default locale when
 * the list is empty.
 */
object LocaleUtils {

    @JvmStatic
    fun primaryLocale(locales: LocaleList): Locale = if (locales.isEmpty) Locale.getDefault() else locales.get(0)

    @JvmStatic
    fun getPrimaryLocale(locales: LocaleList): Locale = primaryLocale(locales)

    @JvmStatic
    fun fromLocaleList(locales: LocaleList): Locale = primaryLocale(locales)
}
