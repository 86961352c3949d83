/*
 * Haversine distance between two latitude/longitude points given in degrees, on a sphere of radius
 * 6371 km.
 */
package com.evvovik.utils;

import java.text.DecimalFormat;

/**
 * Great-circle distance between two points, as display text in km.
 */
public class CalculatorDistance {

    private static final double EARTH_RADIUS_KM = 6371.0;

    public static String calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double km = EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // (0,0) to (0,1) gives 111.19 km, shown as "111.2 km"; the decimal separator follows the
        // default locale.
        return new DecimalFormat("0.0").format(km) + " km";
    }
}
