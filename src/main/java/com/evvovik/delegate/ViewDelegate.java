package com.evvovik.delegate;

import android.view.View;

/**
 * Decides, for a given touch point, whether a pull gesture may start on this view.
 */
public interface ViewDelegate {

    /**
     * Implemented to inspect
     * the state of the View.
     *
     * @param view - View
     * @param x    - Touch x
     * @param y    - Touch y
     */
    public boolean isReadyForPull(View view, float x, float y);
}
