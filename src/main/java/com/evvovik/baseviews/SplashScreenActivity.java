/*
 * Plays a translate animation on the splash layout, then routes by the stored language setting
 * when it ends. A stored Arabic or English choice sets that locale and opens
 * HomeScreenFragmentActivity. Any other value opens LanguageSelectionActivity. The splash finishes
 * after starting the next screen, so back does not return to it.
 */
package com.evvovik.baseviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.R;
import com.evvovik.utils.AppPreferences;
import com.evvovik.widget.local.LocalizationActivity;

public class SplashScreenActivity  extends LocalizationActivity implements  Animation.AnimationListener {

    Animation anim;
    @BindView(R.id.animLayer)
    LinearLayout animationLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        ButterKnife.bind(this);
        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        // The listener is attached before the animation starts so onAnimationEnd is sure to fire.
        anim.setAnimationListener(this);
        anim.reset();
        animationLayout.clearAnimation();
        animationLayout.startAnimation(anim);

    }

    @Override
    public void onAnimationEnd(Animation arg0)
    {
        // The setting is read from the "com.setting" preferences under the "com.setting.data" key.
        // The Arabic value is checked first, then the English value.
        if (new AppPreferences(getApplicationContext(),"com.setting").getData("com.setting.data").equals("com.setting.arabic")) {
            setLanguage("ar");
            startActivity(new Intent(getApplicationContext(), HomeScreenFragmentActivity.class));
            finish();

        }
        else if(new AppPreferences(getApplicationContext(),"com.setting").getData("com.setting.data").equals("com.setting.english")) {
            setLanguage("en");
            startActivity(new Intent(getApplicationContext(), HomeScreenFragmentActivity.class));
            finish();

        }
        else {
            startActivity(new Intent(getApplicationContext(), LanguageSelectionActivity.class));
            finish();


        }

    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAfterLocaleChanged() {
        super.onAfterLocaleChanged();
    }


}
