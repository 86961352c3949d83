/*
 * Event telling subscribers that a truck id was added to (true) or removed from favourites.
 */
package com.evvovik.baseviews.adaptor;

public class AddOrRemoveToDb {
   public String truckId;
   public boolean add;

    public AddOrRemoveToDb(String truckId, boolean add) {
        this.truckId = truckId;
        this.add = add;
    }
}
