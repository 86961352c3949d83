/*
 * Wraps a list of truck list responses in a public field; the constructor stores the passed list
 * itself, not a copy.
 */
package com.evvovik.utils;

import com.evvovik.communication.models.TruckListResponse;

import java.util.ArrayList;

public class TruckMarkerEventApi {



    public ArrayList<TruckListResponse> responseData;
    public TruckMarkerEventApi(ArrayList<TruckListResponse> res) {
        this.responseData = res;
    }
}
