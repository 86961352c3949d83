package com.evvovik.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text settings kept in the shared preferences of the given name.
 */
public class AppPreferences {

    private SharedPreferences preferences;

    public AppPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored text, or an empty string when there is none.
     */
    public String getData(String key) {
        return preferences.getString(key, "");
    }

    public void SaveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
