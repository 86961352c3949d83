package com.evvovik.delegate;

import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * Tells whether a list is the one being dragged: it is while it can still scroll up, that is,
 * while it is not at its top.
 */
public class AbsListViewDelegate {

    public boolean isViewBeingDragged(MotionEvent event, AbsListView view) {
        return view.canScrollVertically(-1);
    }
}
