/*
 * Starts the app from its launcher intent with no language stored and checks that the splash hands
 * over to the language chooser. The test advances the main looper's clock by two seconds and then
 * follows the splash's last started intent.
 */
package com.evvovik;

import android.content.Intent;
import android.os.Looper;

import com.evvovik.baseviews.LanguageSelectionActivity;
import com.evvovik.baseviews.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    @Test
    public void freshInstallGoesFromTheSplashToTheLanguageChooser() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evvovik");
        SplashScreenActivity splash = AppTestSupport.launch(start);
        // Moves the looper's clock forward two seconds and runs everything posted within that
        // time, so the splash's delayed step must be due inside this window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        // next launches the screen the splash asked for, so tearDown also destroys the chooser.
        assertEquals(LanguageSelectionActivity.class, AppTestSupport.next(splash).getClass());
    }
}
