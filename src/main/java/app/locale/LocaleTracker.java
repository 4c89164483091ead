/*
 * Keeps a process-wide copy of the current locale in a volatile static field. The static
 * initializer seeds it from the system configuration, and onConfigurationChanged replaces it once
 * these callbacks are registered. On API 24 and later the locale comes from the configuration's
 * locale list via LocaleUtils; earlier versions use the single locale field.
 */
package app.locale;

import app.datastore.LocaleUtils;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public final class LocaleTracker implements ComponentCallbacks {
    /**
     * Volatile, so a value written on the callback thread is seen by readers on other threads.
     */
    public static volatile Locale currentLocale;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleUtils.fromLocaleList(configuration.getLocales());
        } else {
            locale = configuration.locale;
        }
        if (locale.equals(currentLocale)) {
            return;
        }
        currentLocale = locale;
    }

    @Override
    public final void onLowMemory() {
    }

    static {
        if (Build.VERSION.SDK_INT >= 24) {
            currentLocale = LocaleUtils.fromLocaleList(Resources.getSystem().getConfiguration().getLocales());
        } else {
            currentLocale = Resources.getSystem().getConfiguration().locale;
        }
    }
}
