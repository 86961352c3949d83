/*
 * Drives the home screen through its navigation drawer. The tests open and close the drawer,
 * switch between the truck list (container) and the fragment pages (container2), check the back
 * stack, and open the info pages in English and in Arabic. setUp points the app at the API that
 * useApiStandIn serves, and tearDown destroys every screen the test launched. The menu items are
 * fired with performIdentifierAction, so no drawer row has to be found or tapped.
 */
package com.evvovik;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.evvovik.baseviews.ActivityInfo;
import com.evvovik.baseviews.HomeScreenFragmentActivity;
import com.evvovik.baseviews.SearchActivity;
import com.evvovik.baseviews.fragments.FavFragment;
import com.evvovik.baseviews.fragments.OfferFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useApiStandIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    private static void settle() {
        // One second of looper time runs the fragment transaction and any posts that follow a menu
        // pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's slide frame by frame: Robolectric draws nothing, and drawing moves it. */
    private static void slide(DrawerLayout drawer) {
        // Sixty frames of 16 ms give the drawer about 960 ms, which is long enough for its slide
        // to finish. computeScroll advances the slide one step each frame; without it isDrawerOpen
        // would not change.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawerSwitchesBetweenTheListFavouritesAndOffers() throws Exception {
        HomeScreenFragmentActivity home = AppTestSupport.launch(HomeScreenFragmentActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.main_activity_DrawerLayout);
        NavigationView navigation = home.findViewById(R.id.activity_main_navigation_view);
        View list = home.findViewById(R.id.container), pages = home.findViewById(R.id.container2);

        // The toolbar's home button is what opens the drawer.
        shadowOf(home).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back must only close it; the check after the slide shows the
        // screen keeps running.
        home.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        pick(home, R.id.navigation_view_item_favourites);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container2) instanceof FavFragment);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // The list is made INVISIBLE, not GONE, while a page is shown in container2.
        assertEquals(View.INVISIBLE, list.getVisibility());

        pick(home, R.id.navigation_view_item_offer);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container2) instanceof OfferFragment);
        assertEquals(View.VISIBLE, pages.getVisibility());

        pick(home, R.id.navigation_view_item_home);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, pages.getVisibility());
        // Returning to the list must also move the drawer's checked mark back to the home item.
        assertTrue(navigation.getMenu().findItem(R.id.navigation_view_item_home).isChecked());

        shadowOf(home).clickMenuItem(R.id.action_search);
        // The search action is checked only through the intent it sends; SearchActivity is not
        // started here.
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fires a drawer item and then lets the looper run its fragment work.
     */
    private static void pick(HomeScreenFragmentActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.activity_main_navigation_view)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    @Test
    public void homeLeavesNothingForBackAfterFavouritesTwiceOrATurnOfTheDevice() throws Exception {
        ActivityController<HomeScreenFragmentActivity> screen = AppTestSupport.<HomeScreenFragmentActivity>build(
                new Intent(RuntimeEnvironment.getApplication(), HomeScreenFragmentActivity.class)).setup();
        // Picking favourites twice and then home must leave an empty back stack, so a repeated
        // pick must not stack a second entry.
        pick(screen.get(), R.id.navigation_view_item_favourites);
        pick(screen.get(), R.id.navigation_view_item_favourites);
        pick(screen.get(), R.id.navigation_view_item_home);
        assertEquals(0, screen.get().getSupportFragmentManager().getBackStackEntryCount());

        pick(screen.get(), R.id.navigation_view_item_offer);
        // recreate runs the destroy-and-create cycle of a configuration change with the offers
        // page showing. After home is picked, back must finish the screen, so no page entry
        // survives the change.
        screen.recreate();
        pick(screen.get(), R.id.navigation_view_item_home);
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }

    /**
     * Opens an info item, launches the screen the home screen asked for, and compares its title
     * and body. The up button must then finish that screen.
     */
    private static void assertInfoPage(HomeScreenFragmentActivity home, int item, String title, String text) throws Exception {
        ((NavigationView) home.findViewById(R.id.activity_main_navigation_view)).getMenu().performIdentifierAction(item, 0);
        ActivityInfo info = AppTestSupport.next(home);
        assertEquals(title, ((TextView) info.findViewById(R.id.info_title_txt)).getText().toString());
        assertEquals(text, ((TextView) info.findViewById(R.id.info_txt)).getText().toString());
        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoPagesShowTheirOwnTextsInEnglishAndInArabic() throws Exception {
        HomeScreenFragmentActivity home = AppTestSupport.launch(HomeScreenFragmentActivity.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The expected bodies are read from the app's own string resources, so only the titles are
        // written out here.
        assertInfoPage(home, R.id.navigation_view_item_about_us, "About us", app.getString(R.string.as));
        assertInfoPage(home, R.id.navigation_view_item_privacy_policy, "Privacy policy", app.getString(R.string.pp));
        assertInfoPage(home, R.id.navigation_view_item_terms, "Terms and conditions", app.getString(R.string.tc));

        // The splash is started only so that it reads the stored setting and switches the app's
        // locale. The screen it asks for next is never launched; a fresh home screen is launched
        // directly instead.
        AppTestSupport.storeLanguage("com.setting.arabic");
        AppTestSupport.launch(new Intent(app, com.evvovik.baseviews.SplashScreenActivity.class));
        // Two seconds of looper time let the splash run its delayed step, as in AppStartTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeScreenFragmentActivity arabic = AppTestSupport.launch(HomeScreenFragmentActivity.class);
        // The same string lookups now resolve in Arabic, because the locale was changed in the
        // application's resources.
        assertInfoPage(arabic, R.id.navigation_view_item_about_us, "من نحن", app.getString(R.string.ass));
        assertInfoPage(arabic, R.id.navigation_view_item_privacy_policy, "سياسة الخصوصية", app.getString(R.string.ppp));
        assertInfoPage(arabic, R.id.navigation_view_item_terms, "الشروط والأحكام", app.getString(R.string.tcc));
    }
}
