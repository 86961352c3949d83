/*
 * Declares the Retrofit endpoints; each path is relative to the base URL given to remoteApiCall.
 * The POST methods send their argument as a JSON body, and each method returns a Call that the
 * builder enqueues.
 */
package com.evvovik.communication.interfaces;

import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.OffersData;
import com.evvovik.communication.models.RatingRequest;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Interfaces for Retrofit
 */

public interface RemoteRetrofitInterfaces {

    /**
     * use this interface to get the truck list from server
     * @param parms data to be sent
     * @return Call<ArrayList<TruckListResponse>> callback
     */
    @POST("trucks/index_get")
    Call<ArrayList<TruckListResponse>> getTruckResponse(@Body TruckListRequest parms);

    /**
     * The id string replaces {id} in the path, and Retrofit URL-encodes it by default.
     */
    @GET("trucks/{id}")
    Call<TruckDetailResponse> getTruckDetails(@Path(value = "id") String id);

    @GET("cuisine/index_get")
    Call<ArrayList<CuisineData>> getTruckCuisine();

    @GET("offers/index_get")
    Call<ArrayList<OffersData>> getOffers();

    /**
     * Posts the rating body to reviews/index_get and reads the reply as a single message object.
     */
    @POST("reviews/index_get")
    Call<RatingResponse> addRating(@Body RatingRequest request);

}
