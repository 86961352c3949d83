package com.evvovik.widget.local;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

/**
 * A screen that can switch the app's language. The new locale goes into the application's
 * resources, so every screen and adapter created afterwards reads the chosen language.
 */
public class LocalizationActivity extends AppCompatActivity {

    public void setLanguage(String language) {
        Locale locale = new Locale(language);
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.equals(configuration.locale)) {
            return;
        }
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        onAfterLocaleChanged();
    }

    /**
     * Called once the app's locale was changed by setLanguage.
     */
    public void onAfterLocaleChanged() {
    }
}
