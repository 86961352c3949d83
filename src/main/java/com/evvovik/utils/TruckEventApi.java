/*
 * Holds one latitude and longitude pair, set in the constructor.
 */
package com.evvovik.utils;

public class TruckEventApi {


    public double latitude;
    public double longitude;
    public TruckEventApi(double latitude,double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
