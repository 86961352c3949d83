/*
 * Holds one show flag, set from the constructor argument.
 */
package com.evvovik.baseviews.fragments;

public class FilterMoreApi {
    public boolean show;

    public FilterMoreApi(boolean show) {
        this.show=show;
    }
}
