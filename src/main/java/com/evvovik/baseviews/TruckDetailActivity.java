/*
 * Shows one truck's details in a RecyclerView and lets the user favourite, share or rate it.
 * Startup is chained: onCreate starts FetchFavorites, onFavoritesResult stores the favourite ids
 * and then asks AppPresenterImpl for the truck whose id is in the "com.truck_bundle.id" extra, and
 * the answer comes back through onTruckDetailsSuccess or onFail. The favourite icon needs three
 * things: the favourite ids, the truck response and the menu item. Because the menu and the
 * response can arrive in either order, both onTruckDetailsSuccess and onCreateOptionsMenu call
 * toggleFav(false), and whichever runs last paints the icon. Rating and sharing also arrive as
 * RatingApp and ShareFood events on MainEventBus, which the activity joins in onResume and leaves
 * in onDestroy.
 */
package com.evvovik.baseviews;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.evvovik.R;
import com.evvovik.baseviews.adaptor.AddOrRemoveToDb;
import com.evvovik.baseviews.adaptor.RatingApp;
import com.evvovik.baseviews.adaptor.ShareFood;
import com.evvovik.baseviews.adaptor.TruckDetailAdaptor;
import com.evvovik.baseviews.adaptor.TruckDetailsPagerAdapter;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.database.GetFavorites;
import com.evvovik.database.TruckDb;
import com.evvovik.presenter.AppPresenterImpl;
import com.evvovik.utils.FetchFavorites;
import com.evvovik.utils.MainEventBus;

import java.util.ArrayList;

public class TruckDetailActivity extends BaseActivity implements GetFavorites {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recycler_view)
    public RecyclerView truckDetailsRecyclerView;

    @BindView(R.id.loading_view)
    RelativeLayout mLoadingView;

    /**
     * Null until onCreateOptionsMenu runs; toggleFav does nothing while it is null.
     */
    MenuItem menuFav;
    /**
     * Null until the details load; the menu's share action and toggleFav are skipped while it is
     * null.
     */
    TruckDetailResponse truckresponse;
    /**
     * Opened and closed around each write in toggleFav rather than held open for the activity's
     * lifetime.
     */
    TruckDb mTruckDb;

    /**
     * Ids of favourite trucks, filled by onFavoritesResult and then kept in step with each toggle,
     * so the icon follows taps without reading the database again.
     */
    ArrayList<String> mfavArray = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_details);
        // Must follow setContentView, because it looks up the annotated views in the layout that
        // was just set; the toolbar and RecyclerView calls below depend on it.
        ButterKnife.bind(this);
        toolbarStatusBar();
        mTruckDb = new TruckDb(getApplicationContext());
        // Truck details are requested once the favorites have been loaded
        new FetchFavorites(this, getApplicationContext()).execute();

        // Only the layout manager and animator are set here; the adapter is attached once the
        // truck details arrive.
        truckDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        truckDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Installs the bound toolbar as the action bar, hides its title and shows the up arrow, which
     * onOptionsItemSelected handles as android.R.id.home.
     */
    public void toolbarStatusBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Picks one of three adapter setups from the intent extras. Without "com.bundle.icom" the logo
     * comes from the response and the last TruckDetailAdaptor argument is 0.0. With both
     * "com.bundle.icom" and "com.bundle.location", the icon string comes from the extra and the
     * last argument is the location double; for example, location 2.5 passes 2.5. With
     * "com.bundle.icom" only, the icon comes from the extra and the last argument is 0.0. A
     * language string of "en" selects description; any other value selects arabicDescription.
     */
    @Override
    public void onTruckDetailsSuccess(TruckDetailResponse truckData) {
        super.onTruckDetailsSuccess(truckData);
        try {
            // Stored before the adapter is built so that toggleFav and both share paths can read
            // it.
            truckresponse = truckData;
            // If anything in this block throws, the exception is ignored and the loading view
            // stays on screen.
            if (!getIntent().getExtras().containsKey("com.bundle.icom"))
                truckDetailsRecyclerView.setAdapter(new TruckDetailAdaptor(getApplicationContext(),
                        new TruckDetailsPagerAdapter(getSupportFragmentManager(),
                                truckData.logo, getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                                truckData.description : truckData.arabicDescription,
                                truckData.longitude,
                                truckData.latitude), truckData,
                        0.0));
            else if (getIntent().getExtras().containsKey("com.bundle.location"))
                truckDetailsRecyclerView.setAdapter(new TruckDetailAdaptor(getApplicationContext(),
                        new TruckDetailsPagerAdapter(getSupportFragmentManager(),
                                getIntent().getExtras().getString("com.bundle.icom"), getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                                truckData.description : truckData.arabicDescription,
                                truckData.longitude,
                                truckData.latitude), truckData,
                        getIntent().getExtras().getDouble("com.bundle.location")));
            else
                truckDetailsRecyclerView.setAdapter(new TruckDetailAdaptor(getApplicationContext(),
                        new TruckDetailsPagerAdapter(getSupportFragmentManager(),
                                getIntent().getExtras().getString("com.bundle.icom"), getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                                truckData.description : truckData.arabicDescription,
                                truckData.longitude,
                                truckData.latitude), truckData,
                        0.0));
            // Paints the icon if the menu already exists; if it does not, onCreateOptionsMenu
            // paints it later.
            toggleFav(false);
            mLoadingView.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Notifies the base class, shows a short toast and closes the screen, so no half-filled
     * details view is left open.
     */
    @Override
    public void onFail(String s) {
        super.onFail(s);
        Toast.makeText(getApplicationContext(), R.string.fail, Toast.LENGTH_SHORT).show();
        this.finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_fav:
                // Flips the favourite state, writes it to TruckDb and posts AddOrRemoveToDb, all
                // inside toggleFav.
                toggleFav(true);
                // toggle icon
                return true;
            case R.id.action_share:

                // Until the details have loaded there is nothing to share, so the tap is consumed
                // without any action.
                if (truckresponse != null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The subject puts three newlines between the name and the description, while
                    // the text puts one newline after the store link. For example, in English with
                    // name A and description B, the subject is "A\n\n\nB" and the text is the
                    // link, two newlines, then "A\nB".
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                            (truckresponse.name
                                    + "\n\n\n" +
                                    truckresponse.description) : (truckresponse.arabicName
                            + "\n\n\n" +
                            truckresponse.arabicDescription));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.evvovik&hl=en\n\n" + (getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                            (truckresponse.name
                                    + "\n" +
                                    truckresponse.description) : (truckresponse.arabicName
                            + "\n" +
                            truckresponse.arabicDescription
                    )));
                    // The chooser asks the user to pick the receiving app each time rather than
                    // using a default.
                    startActivity(Intent.createChooser(sendIntent, "Share"));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Kept so that toggleFav can change this item's icon.
        menuFav = menu.findItem(R.id.action_fav);
        // Details that arrived before the menu show their stored favourite state now.
        toggleFav(false);
        return true;
    }

    @Override
    public void onFavoritesResult(ArrayList<String> truckFavIds) {
        // The list is appended to, not replaced. The details request starts only after this, so
        // the ids are already present when onTruckDetailsSuccess first calls toggleFav.
        mfavArray.addAll(truckFavIds);
        new AppPresenterImpl(this, getApplicationContext()).onTruckDetailCalled(getIntent().getExtras().getString("com.truck_bundle.id"));
    }


    /**
     * Does nothing until favorites, details and the menu are present. With valueChange false it only
     * shows the current state. With true it flips membership of truckId, posts AddOrRemoveToDb
     * with add equal to the new state, and updates the icon.
     */
    public void toggleFav(boolean valueChange) {
        // Example: truckId "7" is in mfavArray and valueChange is true. The code posts
        // AddOrRemoveToDb("7", false), removes "7" from the list and shows the border icon. With
        // valueChange false it only shows the filled icon.
        if (mfavArray != null && truckresponse != null && menuFav != null) {

            if (mfavArray.contains(truckresponse.truckId)) {
                if (valueChange) {
                    MainEventBus.getInstance().post(new AddOrRemoveToDb(truckresponse.truckId, false));
                    // Removes by index, which drops the first matching entry.
                    mfavArray.remove(mfavArray.indexOf(truckresponse.truckId));
                    menuFav.setIcon(R.drawable.ic_favorite_border_white_36pt);
                } else {
                    menuFav.setIcon(R.drawable.ic_favorite_white_36pt);
                }
            } else {
                if (valueChange) {
                    MainEventBus.getInstance().post(new AddOrRemoveToDb(truckresponse.truckId, true));
                    mfavArray.add(truckresponse.truckId);
                    menuFav.setIcon(R.drawable.ic_favorite_white_36pt);
                } else {
                    menuFav.setIcon(R.drawable.ic_favorite_border_white_36pt);
                }
            }
            // The same toggleFavourite call is made for both adding and removing. The cuisine
            // comes from the "cu" extra; a missing extra is stored as the text "null" because of
            // the string concatenation.
            if (valueChange)
                try {
                    // The catch also closes the database, so a failing toggleFavourite or extra
                    // lookup does not leave it open.
                    mTruckDb.open();
                    mTruckDb.toggleFavourite(truckresponse.truckId, truckresponse.logo, truckresponse.name,"" + getIntent().getExtras().getString("cu"), truckresponse.arabicName);
                    mTruckDb.close();
                } catch (Exception e) {
                    mTruckDb.close();
                }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Registers for RatingApp and ShareFood events. The bus is left in onDestroy rather
            // than onPause, and any exception the bus throws here is ignored.
            MainEventBus.getInstance().register(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is ignored, so closing the screen still completes.
            MainEventBus.getInstance().unregister(this);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void rateApp(RatingApp rate) {
        // Opens RatingActivity for the same truck, passing the id under the key "id".
        startActivity(new Intent(getApplicationContext(), RatingActivity.class).putExtra("id", getIntent().getExtras().getString("com.truck_bundle.id")));
    }

    @Subscribe
    public void shareFood(ShareFood share) {

        // Builds the same subject and text as the menu's share action, using truckresponse.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                (truckresponse.name
                        + "\n\n\n" +
                        truckresponse.description) : (truckresponse.arabicName
                + "\n\n\n" +
                truckresponse.arabicDescription));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.evvovik&hl=en\n\n" + (getApplicationContext().getResources().getString(R.string.language).equals("en") ?
                (truckresponse.name
                        + "\n" +
                        truckresponse.description) : (truckresponse.arabicName
                + "\n" +
                truckresponse.arabicDescription
        )));
        startActivity(Intent.createChooser(sendIntent, "Share"));

    }
}
