package com.evvovik;

import com.evvovik.baseviews.BaseActivity;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.presenter.AppPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {

    @Test
    public void truckListRequestComesBackFilteredByRadiusAndCuisine() throws Exception {
        AppTestSupport.useApiStandIn();
        final List<String> names = new ArrayList<>();
        AppPresenterImpl presenter = new AppPresenterImpl(new BaseActivity() {
            @Override
            public void onTruckSuccess(ArrayList<TruckListResponse> truckData) {
                for (TruckListResponse truck : truckData) {
                    names.add(truck.name);
                }
            }
        }, RuntimeEnvironment.getApplication());

        // Burgers (cuisine 1) within 2 km: two of the five trucks, nearest first.
        presenter.onTruckListCalled(new TruckListRequest(AppTestSupport.LONGITUDE, AppTestSupport.LATITUDE, 2, null, null, "1"));
        AppTestSupport.waitFor(() -> !names.isEmpty());

        assertEquals(java.util.Arrays.asList("Burger Wheels", "Taco Road"), names);
    }
}
