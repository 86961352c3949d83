package com.evvovik.utils;

import com.squareup.otto.Bus;

/**
 * The one Otto bus of the app. Screens and fragments register on it and post their events to it,
 * on the main thread.
 */
public class MainEventBus {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
