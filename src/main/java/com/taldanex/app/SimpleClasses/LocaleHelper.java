package com.taldanex.app.SimpleClasses;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Returns a context whose resources are read in the given language, e.g. "hi" for values-hi.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // The configuration is copied, so only the returned context reads the new language and the
        // given one is unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
