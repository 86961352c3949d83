package com.evvovik.tools;

import android.view.MotionEvent;

/**
 * Implemented by scrollable views so a parent can ask whether a touch is dragging them.
 */
public interface ScrollableListener {

    /**
     * Views wishing to receive view event dispatch
     * notifications should implement this method.
     *
     * @param event - MotionEvent received from View
     * @return boolean - If the View is being dragged and should scroll
     */
    public boolean isViewBeingDragged(MotionEvent event);

}
