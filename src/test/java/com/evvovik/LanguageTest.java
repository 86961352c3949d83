/*
 * Checks that a chosen language reaches the screens, both when it is stored before start and when
 * it is picked in the chooser from the drawer. assertLanguage compares the language string from
 * the screen and from the application, and it also checks the window's layout direction.
 */
package com.evvovik;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.evvovik.baseviews.HomeScreenFragmentActivity;
import com.evvovik.baseviews.LanguageSelectionActivity;
import com.evvovik.baseviews.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useApiStandIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    private static void assertLanguage(String language, int direction, Activity screen) {
        assertEquals(language, screen.getString(R.string.language));
        // The application context is checked too, because setLanguage writes the locale into the
        // application's resources, not only into the screen's.
        assertEquals(language, screen.getApplicationContext().getString(R.string.language));
        // Arabic must also flip the window to right-to-left, so a wrong layout direction fails
        // even when the strings are right.
        assertEquals(direction, screen.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void startWithArabicStoredGoesStraightToTheHomeScreenInArabic() throws Exception {
        // The stored setting is read at start, so the splash skips the chooser and opens the home
        // screen.
        AppTestSupport.storeLanguage("com.setting.arabic");
        SplashScreenActivity splash = AppTestSupport.launch(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        HomeScreenFragmentActivity home = AppTestSupport.next(splash);
        assertLanguage("ar", View.LAYOUT_DIRECTION_RTL, home);
    }

    @Test
    public void choosingArabicThenEnglishFromTheDrawerRestartsTheHomeScreenInEachLanguage() throws Exception {
        LanguageSelectionActivity chooser = AppTestSupport.launch(LanguageSelectionActivity.class);
        // Picking Arabic finishes the chooser and starts the home screen in one step.
        chooser.findViewById(R.id.arabic).performClick();
        assertTrue(chooser.isFinishing());
        HomeScreenFragmentActivity arabicHome = AppTestSupport.next(chooser);
        assertLanguage("ar", View.LAYOUT_DIRECTION_RTL, arabicHome);

        ((NavigationView) arabicHome.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_view_item_language, 0);
        LanguageSelectionActivity again = AppTestSupport.next(arabicHome);
        again.findViewById(R.id.english).performClick();
        // Runs the posted work that follows the pick, which includes finishing the old home
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The Arabic home screen must be finished, not merely covered, so back cannot return to it
        // in the old language.
        assertTrue(arabicHome.isFinishing());
        HomeScreenFragmentActivity englishHome = AppTestSupport.next(again);
        assertLanguage("en", View.LAYOUT_DIRECTION_LTR, englishHome);
    }
}
