/*
 * Loads every saved favourite off the main thread and publishes it. doInBackground opens TruckDb,
 * turns each cursor row into a FavInfo, collects its id, and then closes the cursor and the
 * database. onPostExecute runs on the main thread; it stores both lists on the Appcontroller
 * application object and passes the ids to the GetFavorites callback.
 */
package com.evvovik.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.evvovik.Appcontroller;
import com.evvovik.database.FavInfo;
import com.evvovik.database.GetFavorites;
import com.evvovik.database.TruckDb;

import java.util.ArrayList;

public class FetchFavorites extends AsyncTask<String, Void, String> {
    public Context mContext;
    public GetFavorites getFavorites;
    /**
     * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs in that
     * order. An instance can execute once, so two loads never mix in these lists.
     */
    ArrayList<FavInfo> mFaveData = new ArrayList<>();
    ArrayList<String> truckIdData = new ArrayList<>();


    public FetchFavorites(GetFavorites getFav, Context context) {
        this.getFavorites = getFav;
        this.mContext = context;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... strings) {
        TruckDb mTruckDb = new TruckDb(mContext);
        mTruckDb.open();

        Cursor truckDetailsCursor = mTruckDb.listFavioriteData();
        while (truckDetailsCursor.moveToNext()) {

            // Columns are looked up by name, so the column order in the table schema does not
            // matter; the image column fills FavInfo's url.
            FavInfo mData = new FavInfo(
                    truckDetailsCursor.getString(truckDetailsCursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_CUSINE)),
                    truckDetailsCursor.getString(truckDetailsCursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_ID)),
                    truckDetailsCursor.getString(truckDetailsCursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_NAME)),
                    truckDetailsCursor.getString(truckDetailsCursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_IMAGE)),
                    truckDetailsCursor.getString(truckDetailsCursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_ARABIC_NAME))
            );

            mFaveData.add(mData);
            truckIdData.add(truckDetailsCursor.getString(truckDetailsCursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_ID)));


        }
        truckDetailsCursor.close();
        mTruckDb.close();
        return null;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        ((Appcontroller) mContext.getApplicationContext()).setFavListInfo(mFaveData);
        ((Appcontroller) mContext.getApplicationContext()).setFavList(truckIdData);
        // The application context must be an Appcontroller, or the casts above throw
        // ClassCastException before this callback runs.
        getFavorites.onFavoritesResult(truckIdData);

    }


}
