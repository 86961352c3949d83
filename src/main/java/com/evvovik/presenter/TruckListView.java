/*
 * Two callback layers. AppPresenterImpl implements the outer methods to receive each remote result
 * with a success flag. The view implements OnFinishedListener to receive only the outcome: either
 * the response body or a failure message.
 */
package com.evvovik.presenter;

import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.OffersData;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.communication.models.TruckListResponse;

import java.util.ArrayList;

public interface TruckListView {
    void getTruckStatus(boolean status, ArrayList<TruckListResponse> responseBody);

    void getCuisineData(boolean status, ArrayList<CuisineData> responseBody);

    void getOfferData(boolean status, ArrayList<OffersData> responseBody);

    void getTruckDetails(boolean status, TruckDetailResponse responseBody);

    void getRatingData(boolean status, RatingResponse responseBody);

    /**
     * Success methods get the response exactly as the remote call delivered it, while every
     * failure arrives through onFail with a message string.
     */
    public static interface OnFinishedListener {

        void onTruckSuccess(ArrayList<TruckListResponse> responseBody);

        void onCuisineSuccess(ArrayList<CuisineData> responseBody);

        void onOfferSuccess(ArrayList<OffersData> responseBody);

        void getRatingData(RatingResponse responseBody);

        void onTruckDetailsSuccess(TruckDetailResponse responseBody);

        void onFail(String msg);


    }
}
