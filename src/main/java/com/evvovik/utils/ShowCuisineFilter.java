/*
 * Carries one flag, visible, set once in the constructor.
 */
package com.evvovik.utils;

public class ShowCuisineFilter {


    public boolean visible;
    public ShowCuisineFilter(boolean data) {
        this.visible = data;
    }
}
