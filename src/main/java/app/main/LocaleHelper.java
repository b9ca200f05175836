/*
 * Applies a chosen language both to the JVM default locale and to a context's resources. On
 * Android N and later, the chosen locale goes first in a list followed by the system's locales;
 * older versions get the single locale. The preferences field is loaded from the default shared
 * preferences, but setLocale never reads or writes it.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Locale;

public final class LocaleHelper {
    public final SharedPreferences preferences;

    public final void setLocale(Context context, String language) {
        // Only a language is set, so the resulting locale has no country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The chosen locale goes first, followed by the system's default locales.
            LinkedHashSet locales = new LinkedHashSet();
            // LinkedHashSet keeps insertion order and drops duplicates. For example, choosing en
            // when the system list is [en, de] gives [en, de].
            locales.add(locale);
            LocaleList localeList = LocaleList.getDefault();
            for (int i = 0; i < localeList.size(); i++) {
                locales.add(localeList.get(i));
            }
            Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
            configuration.setLocales(new LocaleList(localeArray));
        } else {
            configuration.setLocale(locale);
        }
        // The given context's Resources are updated in place, so strings loaded afterwards through
        // it use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public LocaleHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
