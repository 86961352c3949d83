/*
 * Entry points the UI calls to start each remote request: truck list, cuisines, offers, a rating
 * and one truck's details.
 */
package com.evvovik.presenter;

import com.evvovik.communication.models.RatingRequest;
import com.evvovik.communication.models.TruckListRequest;

public interface AppPresenter {
    void onTruckListCalled(TruckListRequest req);

    void onCuisineCalled();

    void onOfferCalled();

    void onRatingCalled(RatingRequest req);

    void onTruckDetailCalled(String id);
}
