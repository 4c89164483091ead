package app.datastore

import android.content.Context
import android.content.res.Resources
import android.os.Build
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

    /** The locale that [context]'s resources use now (a locale list from Android 7, one before). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun currentLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) primaryLocale(context.resources.configuration.locales)
        else context.resources.configuration.locale

    /** Makes [resources] use [locale] from now on. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLocale(resources: Resources, locale: Locale) {
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
