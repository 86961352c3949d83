/*
 * Event with no data, posted once the favourites list shown by FavRestaurantAdaptor becomes empty.
 */
package com.evvovik.baseviews.adaptor;

public class FavOver {
    public FavOver() {
    }
}
