/*
 * Immutable holder for one saved favourite truck row: the constructor sets five strings once, and
 * getters only read them back.
 */
package com.evvovik.database;

public class FavInfo {


    private String truckId;
    private String truckName;
    private String truckUrl;
    private String cuisine;
    private String arabicTruckName;


    /**
     * Arguments arrive as cuisine, id, name, url, Arabic name, which is not field order;
     * FetchFavorites passes the image column as the url.
     */
    public FavInfo(String mCuisine,String mId, String mTruckName, String mTruckUrl,String arabicTruckName) {
        this.truckId = mId;
        this.truckName = mTruckName;
        this.truckUrl = mTruckUrl;
        this.cuisine = mCuisine;
        this.arabicTruckName = arabicTruckName;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getTruckId() {

        return truckId;
    }

    public String getTruckName() {

        return truckName;
    }

    public String getTruckUrl() {

        return truckUrl;
    }
    public String getArabicTruckName() {

        return arabicTruckName;
    }

}
