/*
 * Tests the search screen, the favourites page and the offers page against the API and the local
 * favourites table in TruckDb. Results arrive from other threads, so each check on a list waits
 * with AppTestSupport.waitFor. openPage fires a drawer item and waits until the fragment in
 * container2 has a view. The favourites test also restarts the home screen to show that removals
 * are stored.
 */
package com.evvovik;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.evvovik.baseviews.HomeScreenFragmentActivity;
import com.evvovik.baseviews.SearchActivity;
import com.evvovik.baseviews.TruckDetailActivity;
import com.evvovik.database.TruckDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFavouritesOffersTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useApiStandIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    private static void search(SearchActivity screen, String query) {
        // The EditText is the first child of the search view, which is where MaterialSearchView
        // adds it.
        EditText field = (EditText) ((ViewGroup) screen.findViewById(R.id.search_view)).getChildAt(0);
        field.setText(query);
        // setText has already sent onQueryTextChange; this call sends the keyboard's search
        // action, which submits the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsTheMatchingTrucksWithTheirFavouritesMarked() throws Exception {
        TruckDb db = new TruckDb(RuntimeEnvironment.getApplication()).open();
        // Marks truck 3 as a favourite in the database before the screen opens, so its row must
        // show the filled heart.
        db.toggleFavourite("3", "", "Taco Road", "Mexican, Burgers", "طريق التاكو");
        db.close();
        final SearchActivity screen = AppTestSupport.launch(SearchActivity.class);
        final View searchView = screen.findViewById(R.id.search_view), empty = screen.findViewById(R.id.empty);
        // The search screen opens with its field already showing.
        assertEquals(View.VISIBLE, searchView.getVisibility());

        search(screen, "pizza");
        // "pizza" matches no truck, so the empty view must appear.
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The upper-case "TACO" must still find "Taco Road", so the match ignores case.
        search(screen, "TACO");
        final ListView list = screen.findViewById(R.id.list);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Taco Road", AppTestSupport.text(list.getChildAt(0), R.id.resto_name__tv));
        // getCreatedFromResId compares drawable resource ids, so the filled heart is checked
        // without comparing pixels.
        assertEquals(R.drawable.ic_favorite_white_36pt, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.fav_btn)).getDrawable()).getCreatedFromResId());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking the row must open the truck's details with its id "3" in the extra.
        assertEquals("3", shadowOf(screen).getNextStartedActivity().getStringExtra("com.truck_bundle.id"));

        shadowOf(screen).clickMenuItem(R.id.action_search);
        // With the field open, the first back closes the field and keeps the screen, and only the
        // second back finishes it.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, searchView.getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private static View openPage(HomeScreenFragmentActivity home, int item) throws Exception {
        ((NavigationView) home.findViewById(R.id.activity_main_navigation_view)).getMenu().performIdentifierAction(item, 0);
        // A fragment's view exists only after its transaction has run on the looper, so the wait
        // must come before findViewById.
        AppTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container2).getView() != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.container2).getView();
    }

    @Test
    public void favouritesMarkedOnTheListShowOnTheirPageUntilRemoved() throws Exception {
        // The list is ready with its three trucks, so the rows at positions 0 and 1 exist.
        HomeScreenFragmentActivity home = AppTestSupport.openHomeNearTheTrucks();
        ListView trucks = home.findViewById(R.id.list);
        // The two rows are marked in two ways: the first with its heart button and the second with
        // its favourite area.
        trucks.getChildAt(0).findViewById(R.id.fav_btn).performClick();
        trucks.getChildAt(1).findViewById(R.id.truck_fav_relative).performClick();

        View page = openPage(home, R.id.navigation_view_item_favourites);
        final ListView favourites = page.findViewById(R.id.list);
        AppTestSupport.waitFor(() -> favourites.getChildCount() == 2);
        // The page lists the favourites in this order: Burger Wheels, then Shawarma Express.
        assertEquals("Burger Wheels", AppTestSupport.text(favourites.getChildAt(0), R.id.resto_name__tv));
        assertEquals("Shawarma Express", AppTestSupport.text(favourites.getChildAt(1), R.id.resto_name__tv));

        // Tapping a favourite on its own page removes it; the list drops from two rows to one.
        favourites.getChildAt(1).findViewById(R.id.truck_fav_relative).performClick();
        AppTestSupport.waitFor(() -> favourites.getChildCount() == 1);
        favourites.getChildAt(0).findViewById(R.id.truck_fav_relative).performClick();
        // Removing the last favourite shows the empty view at once, so no wait is needed.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty).getVisibility());

        // Destroys the home screen and opens a new one, so the empty page must come from the
        // stored table and not from the old adapter.
        AppTestSupport.closeScreens();
        final View restarted = openPage(AppTestSupport.launch(HomeScreenFragmentActivity.class), R.id.navigation_view_item_favourites);
        AppTestSupport.waitFor(() -> restarted.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) restarted.findViewById(R.id.list)).getCount());
    }

    @Test
    public void offersPageListsTheOffersAndOneOpensItsTruck() throws Exception {
        HomeScreenFragmentActivity home = AppTestSupport.launch(HomeScreenFragmentActivity.class);
        final RecyclerView offers = openPage(home, R.id.navigation_view_item_offer).findViewById(R.id.recycler_view);
        // The offers RecyclerView must show two offers, titled and described by the API's reply.
        AppTestSupport.waitFor(() -> offers.getChildCount() == 2);
        assertEquals("Two burgers for one", AppTestSupport.text(offers.getChildAt(0), R.id.offer_tv));
        assertEquals("This week only.", AppTestSupport.text(offers.getChildAt(1), R.id.offer_detail_tv));

        // tapItem waits a second of looper time and then sends a down and an up on the item at
        // position 1.
        AppTestSupport.tapItem(offers, 1);
        Intent truck = shadowOf(home).getNextStartedActivity();
        assertEquals(TruckDetailActivity.class.getName(), truck.getComponent().getClassName());
        // The second offer must open the details of truck "4", passed in the same extra the list
        // uses.
        assertEquals("4", truck.getStringExtra("com.truck_bundle.id"));
    }
}
