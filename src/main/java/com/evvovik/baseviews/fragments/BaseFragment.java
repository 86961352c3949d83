/*
 * Gives every callback of TruckListView.OnFinishedListener an empty body, so a subclass overrides
 * only the results it needs and the rest are ignored. OfferFragment, for example, passes itself to
 * AppPresenterImpl as the listener and overrides just onOfferSuccess and onFail.
 */
package com.evvovik.baseviews.fragments;

import android.support.v4.app.Fragment;

import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.OffersData;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.presenter.TruckListView;

import java.util.ArrayList;

public class BaseFragment extends Fragment implements TruckListView.OnFinishedListener {
    @Override
    public void onTruckSuccess(ArrayList<TruckListResponse> truckData) { }

    @Override
    public void onTruckDetailsSuccess(TruckDetailResponse truckData) { }

    @Override
    public void onCuisineSuccess(ArrayList<CuisineData> cuisineData) { }

    @Override
    public void onOfferSuccess(ArrayList<OffersData> offerData) { }

    @Override
    public void getRatingData(RatingResponse ratingData) { }

    /**
     * The failure message is dropped by default; OfferFragment calls this first and then updates
     * its own views.
     */
    @Override
    public void onFail(String message) { }
}
