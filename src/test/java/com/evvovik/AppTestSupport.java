package com.evvovik;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvovik.baseviews.HomeScreenFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ApiStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the API stand-in, the host's part of starting screens, and waiting for
 * replies that arrive from other threads.
 */
public final class AppTestSupport {

    /** The spot the stand-in's trucks stand around. */
    public static final double LATITUDE = 24.7136, LONGITUDE = 46.6753;

    /** Starts the API stand-in once for the JVM and points the app's base-URL setting at it. */
    public static void useApiStandIn() throws Exception {
        if (System.getProperty("evvovik.base_url") == null) {
            System.setProperty("evvovik.base_url", new ApiStandIn(0, "stubs/api/trucks.json").baseUrl());
        }
    }

    /** Gives the device the location permission and a location. */
    public static void useLocation(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Opens the home screen with the device at the stand-in's spot, once its list shows the trucks within 2 km. */
    public static HomeScreenFragmentActivity openHomeNearTheTrucks() throws Exception {
        useLocation(LATITUDE, LONGITUDE);
        HomeScreenFragmentActivity home = launch(HomeScreenFragmentActivity.class);
        final ListView list = home.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getChildCount() > 1);
        return home;
    }

    /** Taps an item of a RecyclerView, as a finger would, a second after the last tap. */
    public static void tapItem(RecyclerView items, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View item = items.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        items.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.getLeft() + 2, item.getTop() + 2, 0));
        items.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, item.getLeft() + 2, item.getTop() + 2, 0));
    }

    /** The text a row shows in one of its views. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Stores the language setting as the chooser does ("com.setting.arabic" or "com.setting.english"). */
    public static void storeLanguage(String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.setting", 0).edit().putString("com.setting.data", value).commit();
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screen an intent names, not yet started, for a test that takes it through its steps. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> build(Intent intent) throws Exception {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller;
    }

    /** Starts the screen an intent names, as the system would. */
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        return AppTestSupport.<T>build(intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Destroys the screens a test started, as the system does, so that none stays registered on
     * the app's event bus for the next test.
     */
    public static void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Starts the screen that the given one asked for last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Runs the main looper, its clock going on with the real one (so that frames are drawn), until
     * the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
