/*
 * Robolectric tests that drive the home screen's truck list and the presenter behind it, on the
 * emulated Android runtime. Each test starts from setUp's call into AppTestSupport and ends with
 * tearDown closing the screens it opened. The list is read by rendering each adapter row and
 * taking its name text, and waitForNames polls until those names match, in order, and the
 * swipe-refresh spinner has stopped. The tests cover the row contents and the detail screen, the
 * cuisine and rating chips, cancelling a running list request, the
 * permission-to-settings-to-no-network path, and dragging the header away.
 */
package com.evvovik;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvovik.baseviews.HomeScreenFragmentActivity;
import com.evvovik.baseviews.TruckDetailActivity;
import com.evvovik.baseviews.adaptor.RestaurantAdaptor;
import com.evvovik.baseviews.fragments.BaseFragment;
import com.evvovik.baseviews.fragments.RestaurantListFragment;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.presenter.AppPresenterImpl;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TruckListTest {

    /**
     * Set by openHomeNearTheTrucks or AppTestSupport.launch; list stays null in tests that never
     * call openHomeNearTheTrucks.
     */
    HomeScreenFragmentActivity home;
    ListView list;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test gets the same setup before it builds anything.
        AppTestSupport.useApiStandIn();
    }

    private void openHomeNearTheTrucks() throws Exception {
        home = AppTestSupport.openHomeNearTheTrucks();
        list = home.findViewById(R.id.list);
        // The three names are expected in this order, so the first screen also checks the default
        // ordering, not just which trucks appear.
        waitForNames("Burger Wheels", "Shawarma Express", "Taco Road");
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so no screen carries over into the next test.
        AppTestSupport.closeScreens();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // A fresh view is built per row with a null convertView, so every adapter row is read, not
        // only the rows laid out on screen.
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            View view = list.getAdapter().getView(row, null, list);
            names.add(AppTestSupport.text(view, R.id.resto_name__tv));
        }
        return names;
    }

    private void waitForNames(String... expected) throws Exception {
        final List<String> wanted = Arrays.asList(expected);
        // List.equals compares order as well as content, so the ordering checks in the tests rest
        // on this; requiring the spinner to be off stops a match on a list that is still
        // reloading.
        AppTestSupport.waitFor(() -> names().equals(wanted) && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void listShowsTheNearbyTrucksAndARowOpensItsDetails() throws Exception {
        openHomeNearTheTrucks();
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Burgers", AppTestSupport.text(first, R.id.cuisine_tv));
        assertEquals("0.4 km", AppTestSupport.text(first, R.id.distance_tv));
        assertEquals("Opens 12 PM", AppTestSupport.text(first, R.id.open_tv));
        // Row 0 is expected to use the offer layout and row 1 the plain one.
        assertEquals(RestaurantAdaptor.TYPE_OFFER, list.getAdapter().getItemViewType(0));
        assertEquals(RestaurantAdaptor.TYPE_NO_OFFER, list.getAdapter().getItemViewType(1));

        // getChildAt(1) needs the list to have laid out at least two rows; the click is at
        // position 1, the second truck.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(TruckDetailActivity.class.getName(), details.getComponent().getClassName());
        // The second row is expected to carry truck id "2" in the detail intent.
        assertEquals("2", details.getStringExtra("com.truck_bundle.id"));
        assertEquals(1.08, details.getDoubleExtra("com.bundle.location", 0), 0.001);

        // After this click the test expects two more trucks after the first three, with the
        // original three still first.
        home.findViewById(R.id.button22).performClick();
        waitForNames("Burger Wheels", "Shawarma Express", "Taco Road", "Coffee Cart", "Falafel House");
    }

    @Test
    public void cuisineChipsNarrowTheListAndTheRatingChipOrdersIt() throws Exception {
        openHomeNearTheTrucks();
        // This button is expected to show the lnr chip bar; clicking it again below hides it.
        home.findViewById(R.id.button23).performClick();
        AppTestSupport.waitFor(() -> home.findViewById(R.id.lnr).getVisibility() == View.VISIBLE);
        // Tapping the first chip narrows the list to two trucks; tapping it again clears the
        // filter and the list comes back with all five names.
        AppTestSupport.tapItem((RecyclerView) home.findViewById(R.id.horizontal_recycler_view), 0);
        waitForNames("Burger Wheels", "Taco Road");
        AppTestSupport.tapItem((RecyclerView) home.findViewById(R.id.horizontal_recycler_view), 0);
        waitForNames("Burger Wheels", "Shawarma Express", "Taco Road", "Coffee Cart", "Falafel House");
        home.findViewById(R.id.button23).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.lnr).getVisibility());

        home.findViewById(R.id.button24).performClick();
        AppTestSupport.tapItem((RecyclerView) home.findViewById(R.id.horizontal_recycler_view), 0);
        // With button24's chips, the first chip is expected to reorder all five trucks rather than
        // filter them.
        waitForNames("Shawarma Express", "Burger Wheels", "Falafel House", "Taco Road", "Coffee Cart");
    }

    @Test
    public void aNewListRequestCancelsTheOneStillRunning() throws Exception {
        ((Appcontroller) RuntimeEnvironment.getApplication()).currentLocation(new LatLng(AppTestSupport.LATITUDE, AppTestSupport.LONGITUDE));
        // Each reply adds the truck count on success or -1 on failure, so a reply to the first
        // request in either form would break the final equality.
        final List<Integer> replies = new ArrayList<>();
        AppPresenterImpl presenter = new AppPresenterImpl(new BaseFragment() {
            @Override
            public void onTruckSuccess(ArrayList<TruckListResponse> trucks) {
                replies.add(trucks.size());
            }

            @Override
            public void onFail(String message) {
                replies.add(-1);
            }
        }, RuntimeEnvironment.getApplication());
        presenter.onTruckListCalled(new TruckListRequest(null, AppTestSupport.LONGITUDE, AppTestSupport.LATITUDE, 20, null, null));
        // Same place, radius 20 then radius 2; only the second request's three trucks are expected
        // back.
        presenter.onTruckListCalled(new TruckListRequest(null, AppTestSupport.LONGITUDE, AppTestSupport.LATITUDE, 2, null, null));
        AppTestSupport.waitFor(() -> replies.contains(3));
        // Exactly one entry: the radius-20 request must not have answered before the wait ended,
        // with trucks or with a failure.
        assertEquals(Arrays.asList(3), replies);
    }

    @Test
    public void permissionThenLocationSettingsThenAnEmptyPlaceThenNoNetwork() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is off before launch, so after the permission is granted the app is expected to
        // send the user to the location settings.
        shadowOf(locationManager).setLocationEnabled(false);
        home = AppTestSupport.launch(HomeScreenFragmentActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The grant is made on the shadow application as well, so permission checks made after the
        // callback see it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is expected to be opened for a result with request code 1, which
        // receiveResult below answers.
        assertEquals(1, settings.requestCode);

        // Back from the settings with location on, far from every truck.
        shadowOf(locationManager).setLocationEnabled(true);
        AppTestSupport.useLocation(10.0, 10.0);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null);
        AppTestSupport.waitFor(() -> home.findViewById(R.id.empty).getVisibility() == View.VISIBLE
                && !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        // Far from every truck the list is expected to be empty, with the empty view showing the
        // no_restaurant text.
        assertEquals(home.getString(R.string.no_restaurant), ((TextView) home.findViewById(R.id.empty)).getText().toString());

        // A null active network makes the device appear offline for the refresh below.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The list page is taken as the first child fragment of the main fragment found by its
        // tag.
        RestaurantListFragment page = (RestaurantListFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeScreenFragmentActivity.FRAGMENT_MAIN).getChildFragmentManager().getFragments().get(0);
        // onRefresh is called directly rather than by a swipe gesture, and the no-network toast is
        // expected to be shown at once.
        page.onRefresh();
        assertEquals(home.getString(R.string.no_nw), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingUpWhileTheListIsAtItsTopSlidesTheHeaderAway() throws Exception {
        openHomeNearTheTrucks();
        View layout = home.findViewById(R.id.layout), header = home.findViewById(R.id.header);
        // 50 px below the header's bottom puts the touch inside the list rather than on the
        // header.
        int listTop = header.getBottom() + 50;
        long now = SystemClock.uptimeMillis();
        // The gesture goes down at listTop + 100, moves up to listTop + 60 and then to listTop,
        // and lifts there: 100 px upward in all, with each event 10 ms after the one before.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, listTop + 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, listTop + 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, listTop, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 100, listTop, 0));

        // The header follows the finger the whole 100 px from where it went down.
        assertEquals(-100, ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin);
    }
}
