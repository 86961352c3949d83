/*
 * Wraps a single int position in a mutable value object.
 */
package com.evvovik.baseviews.adaptor;

public class ShareFood {
    public int position;

    public ShareFood(int position) {
        this.position = position;
    }
}
