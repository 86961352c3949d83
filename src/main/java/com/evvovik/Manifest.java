/*
 * Holds the maps-receive permission name as a constant for code to reference.
 */
package com.evvovik;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.evvovik.permission.MAPS_RECEIVE";
    }
}
