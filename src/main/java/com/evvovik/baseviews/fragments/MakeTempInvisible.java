/*
 * Carries one visiblity flag; OfferFragment posts it with true on MainEventBus.
 */
package com.evvovik.baseviews.fragments;

public class MakeTempInvisible {
    public boolean visiblity;
    public MakeTempInvisible(boolean visiblity) {
        this.visiblity=visiblity;

    }
}
