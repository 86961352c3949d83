/*
 * Holds one withinTwoKm flag, fixed by the constructor argument.
 */
package com.evvovik.baseviews.fragments;

public class FilterApi {

    public boolean withinTwoKm = false;
    public FilterApi(boolean withinTwoKm) {
        this.withinTwoKm=withinTwoKm;
    }
}
