/*
 * Searches trucks by a text query and shows the matches in a swipe-to-refresh list that marks the
 * user's favorites. A submitted query is stored in searchString and sent through AppPresenterImpl
 * as a TruckListRequest. onTruckSuccess replaces the list and posts it on MainEventBus, while
 * onFail handles a failed list request. Favorite ids loaded by FetchFavorites arrive in
 * onFavoritesResult and fill favId, which the adapter receives along with truckListData. Tapping a
 * row opens TruckDetailActivity with that truck's data.
 */
package com.evvovik.baseviews;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.R;
import com.evvovik.baseviews.adaptor.RestaurantAdaptor;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.database.GetFavorites;
import com.evvovik.presenter.AppPresenterImpl;
import com.evvovik.utils.FetchFavorites;
import com.evvovik.utils.MainEventBus;
import com.evvovik.utils.TruckMarkerEventApi;
import com.evvovik.widget.MaterialSearchView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener,GetFavorites{
    AppPresenterImpl mPresenter;
    private RestaurantAdaptor mAdapter;
    /**
     * The adapter is built from this list. onTruckSuccess changes it in place with clear and
     * addAll, then notifies the adapter.
     */
    ArrayList<TruckListResponse> truckListData = new ArrayList<>();

    @BindView(R.id.toolbar)
    public  Toolbar mToolbar;


    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty)
    public TextView emptyView;

    @BindView(R.id.list)
    public ListView mListView;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    /**
     * Stays empty until the first submitted query. onRefresh uses it to repeat the last search.
     */
    String searchString ="";

    /**
     * Filled by onFavoritesResult and passed to the adapter so rows can show favorite state.
     */
    ArrayList<String> favId = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        setUpToolbar();

        // The search field opens immediately, so the user can type without tapping the search
        // action.
        searchView.showSearch();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new RestaurantAdaptor(getApplicationContext(), truckListData,favId);

        mListView.setAdapter(mAdapter);
        // FetchFavorites gets this activity as its result receiver and reports back through
        // onFavoritesResult. The adapter is created first so that callback has something to
        // notify.
        new FetchFavorites(this,getApplicationContext()).execute();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A distance of 0 is treated as unknown, so the location extra is left out of the
                // intent.
                if (truckListData.get(i).distance!=0) {
                    startActivity(new Intent(getApplicationContext(), TruckDetailActivity.class).putExtra("com.bundle.icom", "" + truckListData.get(i).logo).putExtra("com.truck_bundle.id",
                            truckListData.get(i).truckId).putExtra("com.bundle.location", truckListData.get(i).distance).putExtra("cu", truckListData.get(i).cuisines));

                }
                else {
                    startActivity(new Intent(getApplicationContext(), TruckDetailActivity.class).putExtra("com.bundle.icom", "" + truckListData.get(i).logo).putExtra("com.truck_bundle.id",
                            truckListData.get(i).truckId).putExtra("cu", truckListData.get(i).cuisines));

                }
            }
        });

        // mPresenter is null until this line. The query listener registered in setUpToolbar and
        // onRefresh both use it.
        mPresenter = new AppPresenterImpl(this,getApplicationContext());

    }

    @Override
    public void onBackPressed() {
        // Back closes an open search field first and leaves the screen only on the next press.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {

            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(false);

        }
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchString =query;
                mPresenter.onTruckListCalled(new TruckListRequest(query));

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        //Setup listener
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only results for request code 9999 are read. EXTRA_RESULTS lists recognized phrases, and
        // the first one is taken.
        if (requestCode == 9999 && resultCode == RESULT_OK)
        {

            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if(matches != null && matches.size() > 0){

                String searchWrd = matches.get(0);

                if (!TextUtils.isEmpty(searchWrd)) {

                }
            }

        }

    }

    @Override
    public void onRefresh() {

        // With no query yet, there is nothing to reload, so the spinner is just stopped.
        if(searchString.length()>0)
        {
            mPresenter.onTruckListCalled(new TruckListRequest(searchString));
        }else {
            mSwipeRefreshLayout.setRefreshing(false);

        }
    }

    @Override
    public void onTruckSuccess(ArrayList<TruckListResponse> truckData) {
        super.onTruckSuccess(truckData);
        try{
            mSwipeRefreshLayout.setRefreshing(false);

            // A non-empty result replaces the list. An empty result keeps any earlier list and
            // shows the empty view only when nothing has been shown yet.
            if (truckData.size() > 0) {

                emptyView.setVisibility(View.GONE);
                emptyView.setText(getResources().getString(R.string.no_restaurant));
                truckListData.clear();
                truckListData.addAll(truckData);
                mAdapter.notifyDataSetChanged();
                // Other listeners receive the same list, wrapped in a TruckMarkerEventApi.
                MainEventBus.getInstance().post(new TruckMarkerEventApi(truckListData));

            } else {
                if (truckListData.size() == 0) {

                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getResources().getString(R.string.no_restaurant));
                }


            }
        }
        catch (Exception e){
        }



    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        try{
            // Only the "TruckListFailed" message stops the spinner and may show the empty view.
            // Other failure messages are ignored here.
            if (message.equals("TruckListFailed")) {

                mSwipeRefreshLayout.setRefreshing(false);

                if (truckListData.size() == 0) {

                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getResources().getString(R.string.no_restaurant));
                }


            }
        }
        catch (Exception e){
        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the search action reopens the field; both return true. Other
        // items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search:
                searchView.showSearch();

                break;


            default:
                return super.onOptionsItemSelected(item);
        }


        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        return true;
    }


    @Override
    public void onFavoritesResult(ArrayList<String> truckFavIds) {
// The favorites are replaced, not merged, and the adapter is notified so visible rows redraw their
// favorite state.
favId.clear();
favId.addAll(truckFavIds);
        mAdapter.notifyDataSetChanged();
    }
}
