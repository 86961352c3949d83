/*
 * Tests the truck-details screen against the API: the header and dish rows, the favourite heart,
 * the directions link, sharing, the rating form and an unknown truck. setUp sets the app's current
 * location to AppTestSupport's spot, so the header's distance is measured from it. Each screen is
 * launched from the intent built by truck(id), and the helpers treat loading_view turning GONE as
 * the sign that the reply has been handled. row scrolls a row into view before reading it, and
 * favouriteRows counts rows in the favourites table directly.
 */
package com.evvovik;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.evvovik.baseviews.RatingActivity;
import com.evvovik.baseviews.TruckDetailActivity;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.database.TruckDb;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TruckDetailTest {

    /**
     * Runs before each test: points the app at the API and fixes its current location.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.useApiStandIn();
        ((Appcontroller) RuntimeEnvironment.getApplication()).currentLocation(new LatLng(AppTestSupport.LATITUDE, AppTestSupport.LONGITUDE));
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    /** A truck's details as its row on the list opens them. */
    private static Intent truck(String id) {
        // Only the id changes between tests; unknownTruckToastsAndCloses sends the id alone.
        return new Intent(RuntimeEnvironment.getApplication(), TruckDetailActivity.class)
                .putExtra("com.bundle.icom", "").putExtra("com.truck_bundle.id", id).putExtra("cu", "Burgers");
    }

    private static void waitForDetails(TruckDetailActivity details) throws Exception {
        // Waits up to ten seconds for loading_view to turn GONE, which marks the reply as handled.
        AppTestSupport.waitFor(() -> details.findViewById(R.id.loading_view).getVisibility() == View.GONE);
    }

    /** Opens a truck's details and waits for them. */
    private static TruckDetailActivity openTruck(String id) throws Exception {
        TruckDetailActivity details = AppTestSupport.launch(truck(id));
        waitForDetails(details);
        return details;
    }

    private static int heartIcon(TruckDetailActivity details) {
        // Compares the heart's drawable by the resource id it was created from, so filled and
        // empty hearts are told apart by resource.
        return shadowOf(((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_fav).getIcon()).getCreatedFromResId();
    }

    /** Scrolls the row into view, as a user would, and gives it. */
    private static View row(TruckDetailActivity details, int position) {
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        // A RecyclerView lays out only rows near the visible area. The idle lets the scroll's
        // layout run; without it findViewHolderForAdapterPosition can return null for a far row.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailsShowTheHeaderTheMenuAndTheWayToTheTruck() throws Exception {
        TruckDb db = new TruckDb(RuntimeEnvironment.getApplication()).open();
        // Marks truck 1 as a favourite first, so the heart must show filled once the menu is
        // built.
        db.toggleFavourite("1", "", "Burger Wheels", "Burgers", "");
        db.close();
        // The reply is handled before the screen is drawn, so before its options menu exists.
        ActivityController<TruckDetailActivity> screen = AppTestSupport.<TruckDetailActivity>build(truck("1")).create().start().postCreate(null).resume();
        TruckDetailActivity details = screen.get();
        waitForDetails(details);
        // visible() is called only after the reply is handled; it attaches the window, and the
        // options menu is built after that.
        screen.visible();
        AppTestSupport.waitFor(() -> ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().size() > 0);
        assertEquals(R.drawable.ic_favorite_white_36pt, heartIcon(details));

        View header = row(details, 0);
        assertEquals("Burger Wheels", AppTestSupport.text(header, R.id.truck_name_textview));
        assertEquals("8.5 / 10", AppTestSupport.text(header, R.id.truck_rating_textview));
        // The truck stands 0.004° of latitude north of the device, about 0.44 km, and the header
        // must show "0.4 km".
        assertEquals("0.4 km", AppTestSupport.text(header, R.id.truck_distance_tv));
        assertEquals("Opens 12 PM", AppTestSupport.text(header, R.id.truck_time_textview));
        // The adapter holds three rows: the header at position 0 and the dishes after it, starting
        // with "Classic Burger" at 1.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Classic Burger", AppTestSupport.text(row(details, 1), R.id.food_name_textview));
        assertEquals("25 SAR", AppTestSupport.text(row(details, 1), R.id.food_price_textview));

        header.findViewById(R.id.go_to_location_layout).performClick();
        Intent directions = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions link opens a maps URL whose destination is the truck's coordinates from
        // the reply.
        assertEquals("http://maps.google.com/maps?daddr=24.7176,46.6753", directions.getDataString());
    }

    /**
     * Scans the whole favourites cursor and counts the rows with this id, so a duplicate insert
     * would count 2 instead of 1.
     */
    private static int favouriteRows(String id) {
        TruckDb db = new TruckDb(RuntimeEnvironment.getApplication()).open();
        Cursor cursor = db.listFavioriteData();
        int rows = 0;
        while (cursor.moveToNext()) {
            rows += cursor.getString(cursor.getColumnIndex(TruckDb.FAVORITE_COLOUM_ID)).equals(id) ? 1 : 0;
        }
        cursor.close();
        db.close();
        return rows;
    }

    @Test
    public void heartAddsTheTruckToTheFavouritesAndRemovesItAgain() throws Exception {
        TruckDetailActivity details = openTruck("2");
        shadowOf(details).clickMenuItem(R.id.action_fav);
        // The first tap must add exactly one row for truck 2 and fill the heart.
        assertEquals(1, favouriteRows("2"));
        assertEquals(R.drawable.ic_favorite_white_36pt, heartIcon(details));

        // The second tap removes the row again, so the heart works as a toggle on the table.
        shadowOf(details).clickMenuItem(R.id.action_fav);
        assertEquals(0, favouriteRows("2"));
    }

    @Test
    public void shareActionAndMenuRowShareTheTrucksTexts() throws Exception {
        TruckDetailActivity details = openTruck("2");
        shadowOf(details).clickMenuItem(R.id.action_share);
        // The share goes through a chooser intent, and the actual ACTION_SEND intent is carried in
        // its EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked: the truck's name, a newline and its
        // description.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Shawarma Express\nChicken and beef shawarma wraps."));

        row(details, 2).findViewById(R.id.share_food_iv).performClick();
        share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from a dish row puts the name, three newlines and the description into the
        // subject.
        assertEquals("Shawarma Express\n\n\nChicken and beef shawarma wraps.", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Fills the form, idles so the text changes are handled, submits, and expects the given toast.
     * Resetting the toast record keeps the next check from seeing this toast.
     */
    private static void submit(RatingActivity rating, String name, String email, int toast) {
        ((EditText) rating.findViewById(R.id.name)).setText(name);
        ((EditText) rating.findViewById(R.id.email)).setText(email);
        shadowOf(Looper.getMainLooper()).idle();
        rating.findViewById(R.id.submit_brn).performClick();
        assertEquals(rating.getString(toast), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void ratingChecksTheFormThenSendsTheReviewWhichTheTrucksRatingReflects() throws Exception {
        TruckDetailActivity details = openTruck("3");
        row(details, 0).findViewById(R.id.rating).performClick();
        final RatingActivity rating = AppTestSupport.next(details);
        // The form checks in a fixed order: the name is checked first, then a missing email, then
        // a malformed one such as "sara@".
        submit(rating, "", "", R.string.missing_name);
        submit(rating, "Sara", "", R.string.missing);
        submit(rating, "Sara", "sara@", R.string.email_str);

        // Picks the second smiley; the email is then corrected so the form passes and is sent.
        rating.findViewById(R.id.smiley_two).performClick();
        ((EditText) rating.findViewById(R.id.email)).setText("sara@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        rating.findViewById(R.id.submit_brn).performClick();
        AppTestSupport.waitFor(rating::isFinishing);
        // Reopening truck 3 must then show the new average: (3 × 7.2 + 4) / 4 = 25.6 / 4 = 6.4.
        assertEquals(rating.getString(R.string.ratesucess), ShadowToast.getTextOfLatestToast());

        // 7.2 out of 10 from three reviews, and a "sad" 2 of 5 counted as 4 of 10.
        assertEquals("6.4 / 10", AppTestSupport.text(row(openTruck("3"), 0), R.id.truck_rating_textview));

        // Any other reply is a failure: the spinner goes and the form closes. (The request, for a
        // truck the server does not know, is still unanswered here.)
        RatingActivity refused = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class).putExtra("id", "99"));
        ((EditText) refused.findViewById(R.id.name)).setText("Sara");
        ((EditText) refused.findViewById(R.id.email)).setText("sara@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        refused.findViewById(R.id.submit_brn).performClick();
        // The screen is handed this reply by hand, because the request for truck 99 is still
        // unanswered.
        RatingResponse reply = new RatingResponse();
        reply.message = "Rating not added";
        refused.getRatingData(reply);
        // A reply with this message counts as a failure, so the form finishes and shows the
        // ratefail toast.
        assertTrue(refused.isFinishing());
        assertEquals(refused.getString(R.string.ratefail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTruckToastsAndCloses() throws Exception {
        // Truck 99 is sent with no other extras; the screen must show the fail toast and finish on
        // its own, which the wait checks.
        final TruckDetailActivity details = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), TruckDetailActivity.class)
                .putExtra("com.truck_bundle.id", "99"));
        AppTestSupport.waitFor(details::isFinishing);
        assertEquals(details.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
    }
}
