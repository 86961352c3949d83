/*
 * Language picker whose two click handlers each post RestartMain, store the choice under
 * com.setting.data for the right-to-left check in BaseActivity, and switch the locale through
 * LocalizationActivity. Once the locale has changed, a new home screen starts and this activity
 * closes.
 */
package com.evvovik.baseviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvovik.R;
import com.evvovik.utils.AppPreferences;
import com.evvovik.utils.MainEventBus;
import com.evvovik.widget.local.LocalizationActivity;

public class LanguageSelectionActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
    }

    public void onClickEnglish(View v) {
        MainEventBus.getInstance().post(new RestartMain());
        setLanguage("en");
        new AppPreferences(getApplicationContext(), "com.setting").SaveData("com.setting.data", "com.setting.english");
    }

    public void onClickArabic(View v) {
        MainEventBus.getInstance().post(new RestartMain());
        new AppPreferences(getApplicationContext(), "com.setting").SaveData("com.setting.data", "com.setting.arabic");
        setLanguage("ar");
    }

    @Override
    public void onAfterLocaleChanged() {
        super.onAfterLocaleChanged();
        // The new home screen reads the stored choice in BaseActivity.onCreate, so an Arabic
        // choice gets a right-to-left layout.
        startActivity(new Intent(getApplicationContext(), HomeScreenFragmentActivity.class));
        finish();
    }


}
