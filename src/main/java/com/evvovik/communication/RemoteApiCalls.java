/*
 * Wraps Retrofit and OkHttp in a builder that sends truck, cuisine, offer, rating and detail
 * requests and reports each outcome to a TruckListView callback. A caller first calls
 * remoteApiCall to build the client and service, then any request method; each one enqueues its
 * call and returns at once. Before delivery, each truck list item's opening time is rewritten as
 * 12-hour text. The list items and the detail reply also get a distance from the current location
 * held by the application object. Outcomes reach the callback as true with the parsed body, or
 * false with null.
 */
package com.evvovik.communication;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.evvovik.Appcontroller;
import com.evvovik.communication.interfaces.RemoteRetrofitInterfaces;
import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.OffersData;
import com.evvovik.communication.models.RatingRequest;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.presenter.TruckListView;
import com.evvovik.utils.CalculatorDistance;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builder class for Remote Api Calls.
 */

@SuppressLint("LongLogTag")
public class RemoteApiCalls {

  private static final String TAG = RemoteApiCalls.class.getSimpleName();

  /**
   * Holds the service built by remoteApiCall and the truck list call still in flight. Cancellation
   * only reaches list calls started through the same instance.
   */
  public static final class Builder {
    /**
     * Kept only so that mService can be created from it; no request method reads it.
     */
    Retrofit mRetrofit;
    /**
     * Null until remoteApiCall runs, so every request method has to come after that call.
     */
    RemoteRetrofitInterfaces mService;
    /**
     * Written only by getTruckList; the other request methods declare locals with the same name,
     * which shadow this field.
     */
    Call<ArrayList<TruckListResponse>> mApiCall;
    /**
     * Parses the server's 24-hour time strings, for example "09:30:00". The instance is shared by
     * every getTime call on this builder.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Uses 40-second connect, read and write timeouts. The argument order is URL then context, the
     * reverse of the full overload.
     */
    public Builder remoteApiCall(String url, Context mContext) {
      return remoteApiCall(mContext, url, 40, 40, 40);
    }

    /**
     * Each call builds a new OkHttp client and Retrofit service, replacing any earlier ones; the
     * timeouts are in seconds. Retrofit requires url to end in "/", and each endpoint path is
     * resolved against it.
     */
    public Builder remoteApiCall(Context mContext, String url, int connectionTimeout, int readTimeout, int writeTimeout) {
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      long SIZE_OF_CACHE = 10 * 1024 * 1024; // 10 MiB
      Cache cache = new Cache(new File(mContext.getCacheDir(), "http"), SIZE_OF_CACHE);
      // At level NONE the logging interceptor stays in the chain but writes nothing.
      interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
      OkHttpClient client = new OkHttpClient.Builder()
              .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
              .writeTimeout(writeTimeout, TimeUnit.SECONDS)
              .readTimeout(readTimeout, TimeUnit.SECONDS)
              .addInterceptor(interceptor).build();

      mRetrofit = new Retrofit.Builder()
              .baseUrl(url)
              .addConverterFactory(GsonConverterFactory.create())
              .client(client)
              .build();

      mService = mRetrofit.create(RemoteRetrofitInterfaces.class);
      return this;
    }




    /**
     * this method will communicate with the remote server to get data
     * @param request pass the data for Params
     * @param truckListCallback callback
     * @param context context
     */
    public void getTruckList(TruckListRequest request, final TruckListView truckListCallback, final Context context) {
      // An earlier list request still running is cancelled, so its reply cannot replace this one's.
      if (mApiCall != null && !mApiCall.isCanceled()) {
        mApiCall.cancel();
      }

      mApiCall = mService.getTruckResponse(request);
      // enqueue runs the request off the calling thread, and on Android Retrofit delivers these
      // callbacks on the main thread.
      mApiCall.enqueue(new Callback<ArrayList<TruckListResponse>>() {
        @Override
        public void onResponse(Call<ArrayList<TruckListResponse>> call, Response<ArrayList<TruckListResponse>> response) {
          if (response.isSuccessful()) {
            // The application context has to be the Appcontroller class. The location is read once
            // and reused for every item.
            LatLng currntLocation = ((Appcontroller)context.getApplicationContext()).getcurrentLocation();
            for(int i = 0; i < response.body().size(); i++){
             // Replaces the server's "HH:mm:ss" text in place, so "14:00:00" becomes "02 PM".
             // closingTime is left as sent.
             response.body().get(i).openingTime = getTime(response.body().get(i).openingTime);
             response.body().get(i).distanceString = CalculatorDistance.calculateDistance(currntLocation.latitude,currntLocation.longitude, response.body().get(i).latitude, response.body().get(i).longitude);
            }
            // Callers get true with the list on success. On an HTTP error or a network failure
            // they get false with null; a cancelled request reports nothing.
            truckListCallback.getTruckStatus(true, response.body());
          }else
            truckListCallback.getTruckStatus(false,null);
        }

        @Override
        public void onFailure(Call<ArrayList<TruckListResponse>> call, Throwable t) {
          // An older list call cancelled by a newer getTruckList ends up here, and staying silent
          // means the callback hears only from the newest request.
          if (!call.isCanceled())
            truckListCallback.getTruckStatus(false,null);
        }
      });
    }

    /**
     * this method will communicate with the remote server to get the list of all cuisines
     * @param truckListCallback callback
     */
    public void getCuisineType(final TruckListView truckListCallback){
      // This is a local call, not the field, so getTruckList never cancels it and repeated calls
      // can overlap.
      Call<ArrayList<CuisineData>> mApiCall = mService.getTruckCuisine();
      mApiCall.enqueue(new Callback<ArrayList<CuisineData>>() {
        @Override
        public void onResponse(Call<ArrayList<CuisineData>> call, Response<ArrayList<CuisineData>> response) {
          if(response.isSuccessful()){
            truckListCallback.getCuisineData(true,response.body());
          } else truckListCallback.getCuisineData(false,null);
        }

        @Override
        public void onFailure(Call<ArrayList<CuisineData>> call, Throwable t) {
          // A network failure or a failure to convert the reply also reports false with null, the
          // same as an HTTP error.
          truckListCallback.getCuisineData(false,null);
        }
      });
    }

    /**
     * this method will return the offers for trucks
     * @param truckListCallback callback
     */
    public void getOffers(final TruckListView truckListCallback){
      Call<ArrayList<OffersData>> mApiCall = mService.getOffers();
      mApiCall.enqueue(new Callback<ArrayList<OffersData>>() {
        @Override
        public void onResponse(Call<ArrayList<OffersData>> call, Response<ArrayList<OffersData>> response) {
          if(response.isSuccessful())
            truckListCallback.getOfferData(true,response.body());
          else
            truckListCallback.getOfferData(false,null);
        }

        @Override
        public void onFailure(Call<ArrayList<OffersData>> call, Throwable t) {
          truckListCallback.getOfferData(false,null);
        }
      });
    }

    /**
     * this method will send the rating data to the server
     * @param truckListCallback callback
     * @param request params
     */
    public void addRating(final TruckListView truckListCallback, RatingRequest request){
      // Sends the rating as a JSON body; a successful reply delivers the server's message object.
      Call<RatingResponse> mApiCall = mService.addRating(request);
      mApiCall.enqueue(new Callback<RatingResponse>() {
        @Override
        public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
          if(response.isSuccessful())
            truckListCallback.getRatingData(true,response.body());
          else
            truckListCallback.getRatingData(false,null);
        }

        @Override
        public void onFailure(Call<RatingResponse> call, Throwable t) {
          truckListCallback.getRatingData(false,null);
        }
      });
    }

    /**
     * this method will return the truck details
     * @param truckListCallback callback
     * @param truckId truck id
     * @param context context
     */
    public void getTruckDetails(final TruckListView truckListCallback, String truckId, final Context context){
      Call<TruckDetailResponse> mApiCall = mService.getTruckDetails(truckId);
      mApiCall.enqueue(new Callback<TruckDetailResponse>() {
        @Override
        public void onResponse(Call<TruckDetailResponse> call, Response<TruckDetailResponse> response) {
          if(response.isSuccessful()) {
            LatLng currntLocation = ((Appcontroller)context.getApplicationContext()).getcurrentLocation();
            // Computes the distance for this single truck the same way getTruckList does for each
            // list item.
            response.body().distanceString = CalculatorDistance.calculateDistance(currntLocation.latitude,currntLocation.longitude, response.body().latitude, response.body().longitude);
            truckListCallback.getTruckDetails(true, response.body());
          }else
            truckListCallback.getTruckDetails(false, null);
        }

        @Override
        public void onFailure(Call<TruckDetailResponse> call, Throwable t) {
          truckListCallback.getTruckDetails(false, null);
        }
      });
    }


    /**
     * Formats "HH:mm:ss" text as 12-hour time and drops the minutes when on the hour. For example,
     * "09:30:00" gives "09:30 AM", "14:00:00" gives "02 PM" and "00:00:00" gives "12 AM".
     */
    public String getTime(String time){
      String timeString = "N/A";
      try {
        final Date dateObj = sdf.parse(time);
        // For HH:mm:ss input this is true only when both minutes and seconds are zero, and then
        // only the hour is shown.
        if(time.contains(":00:00")){
          // The marker from pattern "a" depends on the device locale. So it is upper-cased and its
          // dotted and Arabic forms are mapped to plain AM or PM; replaceAll treats each "." as a
          // regex wildcard.
          timeString = new SimpleDateFormat("hh").format(dateObj) + " "+ new SimpleDateFormat("a").format(dateObj).toUpperCase().replaceAll("A.M.","AM").replaceAll("P.M.","PM").replaceAll("ص","AM").replaceAll("م","PM");
        }
        else {
          timeString = new SimpleDateFormat("hh:mm").format(dateObj) + " " + new SimpleDateFormat("a").format(dateObj).toUpperCase().replaceAll("A.M.", "AM").replaceAll("P.M.", "PM").replaceAll("ص","AM").replaceAll("م","PM");
        }
      } catch (final ParseException e) {
        // After a parse failure the stack trace is printed and the "N/A" default set above is
        // returned.
        e.printStackTrace();
      }
      return timeString;
    }

  }
}
