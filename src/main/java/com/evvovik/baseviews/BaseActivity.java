/*
 * Base activity that switches the layout to right-to-left when the saved language setting is
 * Arabic. It gives empty implementations of every TruckListView.OnFinishedListener callback, so
 * subclasses override only the ones they use.
 */
package com.evvovik.baseviews;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.OffersData;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.presenter.TruckListView;
import com.evvovik.utils.AppPreferences;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity implements TruckListView.OnFinishedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, before subclasses such as the home screen inflate their
        // layouts in their own onCreate.
        forceRTLIfSupported();
    }


    @TargetApi(17)
    private void forceRTLIfSupported() {
        // Switch the layout to right-to-left when Arabic is the saved language
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            // Only the exact value com.setting.arabic, which LanguageSelectionActivity writes,
            // changes the direction; any other stored value keeps the default.
            if (new AppPreferences(getApplicationContext(), "com.setting").getData("com.setting.data").equals("com.setting.arabic")) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
    }


    @Override
    public void onTruckSuccess(ArrayList<TruckListResponse> truckData) {

    }

    @Override
    public void onTruckDetailsSuccess(TruckDetailResponse truckData) {

    }

    @Override
    public void onCuisineSuccess(ArrayList<CuisineData> cuisineData) {

    }

    @Override
    public void onOfferSuccess(ArrayList<OffersData> offerData) {

    }

    @Override
    public void getRatingData(RatingResponse ratingData) {

    }

    /**
     * Failures are ignored unless a subclass overrides this.
     */
    @Override
    public void onFail(String message) {

    }
}
