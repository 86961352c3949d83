/*
 * Application subclass that, at process start, installs multidex, starts crash reporting through
 * Fabric and swaps the MONOSPACE default typeface for fonts/medium.ttf. It also keeps app-wide
 * state that other code shares: a string favourites list, a list of FavInfo records and the last
 * location. The setters keep the caller's list reference, so later changes to that list show
 * through the getters.
 */
package com.evvovik;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.model.LatLng;
import com.evvovik.database.FavInfo;
import com.evvovik.widget.FontsOverride;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class Appcontroller extends Application {

    ArrayList<FavInfo> favListInfo = new ArrayList<>();
    ArrayList<String>favList=new ArrayList<>();
    LatLng latLng;

    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        Fabric.with(this, new Crashlytics());
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/medium.ttf");
    }

    public void setFavListInfo(ArrayList<FavInfo> favList) {
        this.favListInfo = favList;
    }

    public void setFavList(ArrayList<String> favList) {
        this.favList = favList;
    }

    public ArrayList<String> getFav() {
        return this.favList;
    }

    public ArrayList<FavInfo> getFavData() {
        return this.favListInfo;
    }


    public void currentLocation(LatLng latlng) {
        this.latLng = latlng;
    }

    public LatLng getcurrentLocation() {
        // Gives 0,0 until currentLocation has stored a non-null value.
        if (latLng != null)
            return latLng;
        else
            return new LatLng(0, 0);
    }
}
