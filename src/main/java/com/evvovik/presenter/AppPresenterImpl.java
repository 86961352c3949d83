/*
 * Starts remote API calls on request and turns their results into calls on the view's listener.
 * Each onXCalled method builds or reuses a RemoteApiCalls builder for BASE_URL and passes the
 * presenter itself as the TruckListView callback. The builder later calls one of the getX methods.
 * Each of these forwards to the OnFinishedListener success method when status is true, or to
 * onFail with a constant message otherwise.
 */
package com.evvovik.presenter;

import android.content.Context;
import android.util.Log;

import com.evvovik.communication.RemoteApiCalls;
import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.OffersData;
import com.evvovik.communication.models.RatingRequest;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.utils.Constants;

import java.util.ArrayList;

public class AppPresenterImpl implements AppPresenter, TruckListView {

    private OnFinishedListener truckListView;
    private Context mContext;
    /**
     * Created on the first truck list request and reused after that. The other request methods
     * declare a local variable of the same name, so they build a new builder every time and never
     * touch this field.
     */
    RemoteApiCalls.Builder mRemote;
    public AppPresenterImpl(OnFinishedListener truckList, Context c){
        this.truckListView=truckList;
        this.mContext=c;

    }


    @Override
    public void onTruckListCalled(TruckListRequest req) {

        if(mRemote!=null){
            Log.d("onTruckListCalled","OnIf");
            mRemote.getTruckList(req, this,mContext);
        }else {
            Log.d("onTruckListCalled","OnElse");

            mRemote = new RemoteApiCalls.Builder().remoteApiCall(Constants.BASE_URL, mContext);
            mRemote.getTruckList(req, this,mContext);
        }

    }

    @Override
    public void onCuisineCalled() {
        RemoteApiCalls.Builder mRemote = new RemoteApiCalls.Builder().remoteApiCall(Constants.BASE_URL, mContext);
        mRemote.getCuisineType(this);
    }

    @Override
    public void onOfferCalled() {
        RemoteApiCalls.Builder mRemote = new RemoteApiCalls.Builder().remoteApiCall(Constants.BASE_URL, mContext);

        mRemote.getOffers(this);

    }

    @Override
    public void onRatingCalled(RatingRequest req) {

        RemoteApiCalls.Builder mRemote = new RemoteApiCalls.Builder().remoteApiCall(Constants.BASE_URL, mContext);
        mRemote.addRating(this,req);

    }

    @Override
    public void onTruckDetailCalled(String id) {
        RemoteApiCalls.Builder mRemote = new RemoteApiCalls.Builder().remoteApiCall(Constants.BASE_URL, mContext);
        mRemote.getTruckDetails(this, id, mContext);
    }

    /**
     * Failure messages are not unique per request: TRUCK_FAIL and CUSINIE_FAIL hold the same text,
     * and offers and ratings both send ON_FAIL, so onFail alone cannot tell which call failed.
     */
    @Override
    public void getTruckStatus(boolean status, ArrayList<TruckListResponse> response) {

        if (status) {

            truckListView.onTruckSuccess(response);
        } else {
            truckListView.onFail(Constants.TRUCK_FAIL);
        }
    }

    @Override
    public void getCuisineData(boolean status, ArrayList<CuisineData> response) {

        if (status) {

            truckListView.onCuisineSuccess(response);
        } else {
            truckListView.onFail(Constants.CUSINIE_FAIL);
        }
    }

    @Override
    public void getOfferData(boolean status, ArrayList<OffersData> response) {

        if (status) {

            truckListView.onOfferSuccess(response);
        } else {
            truckListView.onFail(Constants.ON_FAIL);
        }
    }

    /**
     * A rating result goes to the listener's getRatingData rather than to an onXSuccess method.
     */
    @Override
    public void getRatingData(boolean status, RatingResponse response) {
        if (status) {

            truckListView.getRatingData(response);
        } else {
            truckListView.onFail(Constants.ON_FAIL);
        }
    }

    /**
     * A truck detail failure reuses TRUCK_FAIL, the same message a failed truck list sends.
     */
    @Override
    public void getTruckDetails(boolean status,TruckDetailResponse response) {
        if (status) {

            truckListView.onTruckDetailsSuccess(response);
        } else {
            truckListView.onFail(Constants.TRUCK_FAIL);
        }
    }
}
