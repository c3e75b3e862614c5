/*
 * Wraps one private preferences file that holds the logged-in user's number and the chosen
 * language, written and read through paired store and get methods.
 */
package com.taldanex.app.sharedPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in user's number and the chosen language; both read "" when unset.
 */
public class SharedPrefManager {

    /**
     * Every instance opens this same file, so a value written through one instance is seen by all.
     */
    private static final String PREF_NAME = "taldanex";
    private static final String USER_NUMBER = "user_number";
    private static final String LANGUAGE = "language";

    private final SharedPreferences sharedPreferences;

    public SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void storeUserNumber(String number) {
        // apply writes to disk in the background, while the new value reads back at once from
        // memory.
        sharedPreferences.edit().putString(USER_NUMBER, number).apply();
    }

    public String getUserNumber() {
        return sharedPreferences.getString(USER_NUMBER, "");
    }

    public void storeLanguage(String language) {
        sharedPreferences.edit().putString(LANGUAGE, language).apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString(LANGUAGE, "");
    }
}
