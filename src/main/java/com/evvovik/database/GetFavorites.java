/*
 * Callback that hands the loaded favourite truck ids to the caller.
 */
package com.evvovik.database;

import java.util.ArrayList;

public interface GetFavorites {
    void onFavoritesResult(ArrayList<String> truckFavIds);
}
