package com.evvovik.tools;

/**
 * Lets a host track which fragments can take part in scroll dispatch. The same position identifies
 * a fragment on attach and on detach.
 */
public interface ScrollableFragmentListener {

    /**
     * Event which is triggered when a
     * ScrollableFragment is attached to
     * the view.
     *
     * @param listener - ScrollableListener which will be used for view event dispatch
     * @param position - The fragment's position
     */
    public void onFragmentAttached(ScrollableListener listener, int position);

    /**
     * Event which is triggered when a
     * ScrollableFragment is detached from
     * the view.
     *
     * @param listener - ScrollableListener which will be used for view event dispatch
     * @param position - The fragment's position
     */
    public void onFragmentDetached(ScrollableListener listener, int position);
}
