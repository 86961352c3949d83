/*
 * Drives the home screen from one location fix: after the view is bound and the bus registered,
 * findLocation gets permission, a provider and a fix, and onLocationChanged stores the point in
 * Appcontroller and posts TruckEventApi. Each TruckMarkerEventApi on the bus is drawn as markers
 * around that stored point. The filter buttons post their own events to the bus, the intercept and
 * touch callbacks share lastY, and every lifecycle step is forwarded to the MapView.
 */
package com.evvovik.baseviews.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;
import com.evvovik.Appcontroller;
import com.evvovik.R;
import com.evvovik.baseviews.HomeScreenFragmentActivity;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.tools.ScrollableListener;
import com.evvovik.utils.MainEventBus;
import com.evvovik.utils.ShowCuisineFilter;
import com.evvovik.utils.TruckEventApi;
import com.evvovik.utils.TruckMarkerEventApi;
import com.evvovik.widget.ToggleAbleRadioButton;
import com.evvovik.widget.TouchCallbackLayout;

/**
 * The home page: a header with the map and the four filter buttons over a pager of truck lists.
 * It finds the device's location and posts it as TruckEventApi, which makes the list load; a
 * dragged list slides the header away while the list is at its top.
 */
public class HomePagerFragment extends Fragment implements OnMapReadyCallback, LocationListener,
        TouchCallbackLayout.TouchEventListener {

    /**
     * Filled by ButterKnife.bind in onCreateView; the fields stay package-visible so the binding
     * can assign them.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout)
    TouchCallbackLayout touchCallbackLayout;
    @BindView(R.id.header)
    View mHeaderLayoutView;
    @BindView(R.id.button21)
    ToggleAbleRadioButton withinTwoKmButton;
    @BindView(R.id.button22)
    ToggleAbleRadioButton withinTwentyKmButton;
    @BindView(R.id.button23)
    ToggleAbleRadioButton cuisineButton;
    @BindView(R.id.button24)
    ToggleAbleRadioButton moreFiltersButton;
    @BindView(R.id.map)
    MapView mapView;

    /**
     * Null until onMapReady; markers that arrive earlier are not drawn.
     */
    GoogleMap googleMap;
    /**
     * Raw screen Y of the last touch event, shared by the intercept and touch callbacks to measure
     * each drag step.
     */
    float lastY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_pager, container, false);
        ButterKnife.bind(this, v);
        // The MapView needs onCreate with the saved state before it is used, and the map arrives
        // later through onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // One page only: position 0 becomes RestaurantListFragment.newInstance(0), held by the
        // child fragment manager.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return RestaurantListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        touchCallbackLayout.setTouchEventListener(this);
        withinTwoKmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first distance button posts FilterApi(true), the second FilterApi(false).
                MainEventBus.getInstance().post(new FilterApi(true));
            }
        });
        withinTwentyKmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainEventBus.getInstance().post(new FilterApi(false));
            }
        });
        cuisineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Carries the button's checked state as read when the click is handled.
                MainEventBus.getInstance().post(new ShowCuisineFilter(cuisineButton.isChecked()));
            }
        });
        moreFiltersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainEventBus.getInstance().post(new FilterMoreApi(moreFiltersButton.isChecked()));
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered before findLocation, so showMarkers can receive events that follow the posted
        // location; unregistered in onDestroy.
        MainEventBus.getInstance().register(this);
        findLocation();
    }

    /**
     * Asks for the location permission when it is missing, and opens the location settings
     * (request code 1) when location is switched off.
     */
    void findLocation() {
        // Without the permission nothing else runs; the answer comes back to
        // onRequestPermissionsResult, which calls this again.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried before network, and only the first enabled provider is used even when both
        // are on.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // A cached fix is used at once; without one a single update is requested,
                // delivered on this thread's looper because the looper argument is null.
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                } else {
                    locationManager.requestSingleUpdate(provider, this, null);
                }
                return;
            }
        }
        // Reached only when neither provider is enabled; opens the system location settings from
        // the host activity with request code 1.
        getActivity().startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a granted first result retries; a denial or an empty result leaves the screen
        // without a location.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        }
    }

    /**
     * Both codes are ignored; findLocation checks permission and providers again from the start.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the location settings.
        findLocation();
    }

    /**
     * Stores the point in Appcontroller before posting, so showMarkers can centre the camera on
     * it.
     */
    @Override
    public void onLocationChanged(Location found) {
        ((Appcontroller) getActivity().getApplication()).currentLocation(new LatLng(found.getLatitude(), found.getLongitude()));
        final TruckEventApi location = new TruckEventApi(found.getLatitude(), found.getLongitude());
        // Posted through the pager, so that its list page is up and registered when it arrives.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                MainEventBus.getInstance().post(location);
            }
        });
    }

    /**
     * Left empty: only onLocationChanged is used.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
    }

    @Subscribe
    public void showMarkers(TruckMarkerEventApi data) {
        // Clearing first makes each event replace the previous markers rather than add to them.
        if (googleMap != null) {
            googleMap.clear();
            for (TruckListResponse truck : data.responseData) {
                googleMap.addMarker(new MarkerOptions().position(new LatLng(truck.latitude, truck.longitude)).title(truck.name));
            }
            // Centres on the stored current location at zoom level 12.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(((Appcontroller) getActivity().getApplication()).getcurrentLocation(), 12));
        }
    }

    /**
     * Takes a vertical drag away from the page when the page's list is at its top and the header
     * can still move that way.
     */
    @Override
    public boolean onLayoutInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down is never taken, so it reaches the list; it only sets the start of the drag.
            lastY = event.getRawY();
            return false;
        }
        // Positive dy is a downward drag.
        float dy = event.getRawY() - lastY;
        // The header's top margin runs from minus its height (hidden) to 0 (shown).
        int margin = ((ViewGroup.MarginLayoutParams) mHeaderLayoutView.getLayoutParams()).topMargin;
        // The host must be HomeScreenFragmentActivity; the current page's listener is null when
        // that page is not registered.
        ScrollableListener page = ((HomeScreenFragmentActivity) getActivity()).getScrollableListeners().get(mViewPager.getCurrentItem());
        // For example, with header height 300, margin -100, slop 8 and dy -20, the drag is taken
        // unless the page is being dragged; with margin 0 and dy +20 it is left to the list, since
        // the header is already fully shown.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(dy) > ViewConfiguration.get(getActivity()).getScaledTouchSlop()
                && (page == null || !page.isViewBeingDragged(event))
                && (dy < 0 ? margin > -mHeaderLayoutView.getHeight() : margin < 0);
    }

    /**
     * Slides the header with the drag, between fully shown and fully hidden.
     */
    @Override
    public boolean onLayoutTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mHeaderLayoutView.getLayoutParams();
            // Adds the drag step to the margin, clamps it to [-height, 0] and truncates to int:
            // margin -290 with a step of -30 gives -320, clamped to -300.
            params.topMargin = (int) Math.max(-mHeaderLayoutView.getHeight(), Math.min(0, params.topMargin + event.getRawY() - lastY));
            mHeaderLayoutView.setLayoutParams(params);
        }
        // Updated on every event, not just moves, so the next step is measured from here.
        lastY = event.getRawY();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle step is passed on to the MapView, as it requires.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed with the view that holds it, before super.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        MainEventBus.getInstance().unregister(this);
    }
}
