/*
 * Shows a list of nearby trucks and a horizontal filter bar that switches between cuisine chips
 * and extra sort options. Bus events (location, radius, bar visibility, favourites) and chip taps
 * build a TruckListRequest and pass it to mPresenter.onTruckListCalled. Results come back through
 * the onTruckSuccess and onFail overrides, which refill truckListData in place, refresh mAdapter
 * and post the list as a TruckMarkerEventApi. truckListData and favId are shared with mAdapter,
 * and filters and selectedMoreFilterList with the two filter adaptors. onActivityCreated must run
 * before any bus event, because it creates mPresenter, the adaptors and the request that the
 * handlers use.
 */
package com.evvovik.baseviews.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.evvovik.R;
import com.evvovik.baseviews.TruckDetailActivity;
import com.evvovik.baseviews.adaptor.AddOrRemoveToDb;
import com.evvovik.baseviews.adaptor.FilterAdaptor;
import com.evvovik.baseviews.adaptor.MoreFilterAdaptor;
import com.evvovik.baseviews.adaptor.RestaurantAdaptor;
import com.evvovik.communication.models.CuisineData;
import com.evvovik.communication.models.TruckListRequest;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.database.GetFavorites;
import com.evvovik.database.TruckDb;
import com.evvovik.delegate.AbsListViewDelegate;
import com.evvovik.presenter.AppPresenterImpl;
import com.evvovik.utils.FetchFavorites;
import com.evvovik.utils.MainEventBus;
import com.evvovik.utils.NetworkConnectionDetector;
import com.evvovik.utils.RecyclerItemLongClickListener;
import com.evvovik.utils.ShowCuisineFilter;
import com.evvovik.utils.TruckEventApi;
import com.evvovik.utils.TruckMarkerEventApi;

import java.util.ArrayList;

public class RestaurantListFragment extends BaseViewPagerFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, GetFavorites{
    /**
     * Wraps the list; its spinner is started by the filter and location handlers and stopped by
     * onTruckSuccess, onFail and onRefresh.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty)
    public TextView emptyView;
    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.lnr)
    public LinearLayout recylerLinear;
    @BindView(R.id.horizontal_recycler_view)
    public RecyclerView filterRecylerView;

    /**
     * Adaptor for the cuisine chips; it reads filterList for the chips and filters for which ones
     * are selected.
     */
    private FilterAdaptor filterAdaptor;
    /**
     * Adaptor for the extra sort options; it reads moreFilterList and marks the entries held in
     * selectedMoreFilterList.
     */
    private MoreFilterAdaptor moreFilterAdaptor;
    private AbsListViewDelegate mAbsListViewDelegate = new AbsListViewDelegate();

    AppPresenterImpl mPresenter;
    TruckDb mTruckDb;
    ArrayList<TruckListResponse> truckListData = new ArrayList<>();
    private ArrayList<CuisineData> filterList = new ArrayList<>();
    private RestaurantAdaptor mAdapter;
    TruckListRequest truckRequest;
    public ArrayList<String> favId = new ArrayList<>();

    public static RestaurantListFragment newInstance(int index) {
        RestaurantListFragment frag = new RestaurantListFragment();
        Bundle bdl = new Bundle();
        bdl.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", index);
        frag.setArguments(bdl);
        return frag;
    }

    /**
     * Both stay 0.0 until a TruckEventApi arrives; onRefresh treats either value being 0.0 as "no
     * location yet" and does not reload.
     */
    double longitude=0.00, latitude=0.0;
    /**
     * Selected cuisineId strings, joined into the cuisine-id argument of the request.
     */
    ArrayList<String> filters = new ArrayList<>();
    /**
     * Selected sort keys, joined into the order argument of the request.
     */
    ArrayList<String> selectedMoreFilterList = new ArrayList<>();
    ArrayList<String> moreFilterList = new ArrayList<>();
    /**
     * Starts at 2 km; a chip tap or a FilterApi with withinTwoKm false sets it to 20, and only a
     * FilterApi with withinTwoKm true sets it back to 2.
     */
    int radiusInKm = 2;
    /**
     * True while filterRecylerView shows moreFilterAdaptor; it picks which branch the chip-tap
     * handler runs.
     */
    boolean moreFilterAdaptorFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_list_view,
                container,
                false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The filter bar stays hidden until a ShowCuisineFilter or FilterMoreApi event asks to
        // show it.
        recylerLinear.setVisibility(View.GONE);
        mTruckDb = new TruckDb(getActivity());

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        filterRecylerView.setLayoutManager(horizontalLayoutManagaer);

        // "rating" is the only sort option, so the more-filter bar has a single chip, and its
        // order argument is either null or "rating".
        moreFilterList.add("rating");
        filterAdaptor = new FilterAdaptor(filterList, filters, getActivity());
        moreFilterAdaptor = new MoreFilterAdaptor(moreFilterList, selectedMoreFilterList, getActivity());
        filterRecylerView.setAdapter(filterAdaptor);

        // truckListData and favId are handed to the adapter here. Later code changes these lists
        // in place, never by reassigning them.
        mAdapter = new RestaurantAdaptor(getActivity(), truckListData, favId);
        mListView.setAdapter(mAdapter);
        // Passes this as the GetFavorites receiver; onFavoritesResult then fills favId. mAdapter
        // is created first, so its notify call has an adapter to refresh.
        new FetchFavorites(this, getActivity()).execute();

        // Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mListView.setOnItemClickListener(this);
        // setOnItemClickListener keeps only the last listener, so this anonymous one replaces the
        // fragment's own empty onItemClick set just above.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A distance of 0.0 leaves out the "com.bundle.location" extra, so the detail
                // screen gets a distance only when one is known.
                if(truckListData.get(position).distance!=0.0){
                    startActivity(new Intent(getActivity(), TruckDetailActivity.class)
                            .putExtra("com.bundle.icom", "" + truckListData.get(position).logo)
                            .putExtra("com.truck_bundle.id", truckListData.get(position).truckId)
                            .putExtra("com.bundle.location", truckListData.get(position).distance)
                            .putExtra("cu", truckListData.get(position).cuisines)
                    );
                }else{
                    startActivity(new Intent(getActivity(), TruckDetailActivity.class)
                            .putExtra("com.bundle.icom", "" + truckListData.get(position).logo)
                            .putExtra("com.truck_bundle.id", truckListData.get(position).truckId)
                            .putExtra("cu", truckListData.get(position).cuisines)
                    );
                }
            }
        });

        mPresenter = new AppPresenterImpl(this, getActivity());
        // Starts with 0.0 coordinates and a 2 km radius; callApi later writes the real coordinates
        // into this same object with setLatLong.
        truckRequest = new TruckListRequest(null, longitude, latitude, radiusInKm, null, null);
        // Loads the cuisine list; onCuisineSuccess fills filterList so the chips have data.
        mPresenter.onCuisineCalled();

        filterRecylerView.addOnItemTouchListener(
                new RecyclerItemLongClickListener(getActivity(), filterRecylerView, new RecyclerItemLongClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Any chip tap widens the search to 20 km, in both cuisine and sort mode.
                        radiusInKm = 20;
                        // Posting queues setRefreshing on the view's message queue rather than
                        // calling it directly from inside the touch callback.
                        mSwipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mSwipeRefreshLayout.setRefreshing(true);
                            }
                        });

                        if(!moreFilterAdaptorFlag){
                            // Toggles the tapped cuisine; filters holds cuisineId strings, each at
                            // most once.
                            if(filters.contains(filterList.get(position).cuisineId)){
                                filters.remove(filters.indexOf(filterList.get(position).cuisineId));
                            }else{
                                filters.add(filterList.get(position).cuisineId);
                            }

                            filterAdaptor.notifyDataSetChanged();

                            // Turns the list's string form into a comma-separated value, e.g.
                            // filters ["3","7"] gives "[3, 7]" and then "3, 7"; an empty list
                            // gives "".
                            String cuisineIds = filters.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                            String order = null;
                            if(selectedMoreFilterList.size() > 0){
                                order = selectedMoreFilterList.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                            }

                            // With no cuisine selected, the five-argument constructor is used and
                            // no cuisine ids are sent.
                            if(cuisineIds.length() > 0){
                                truckRequest = new TruckListRequest(longitude, latitude, radiusInKm, order, null, cuisineIds);
                            }else{
                                truckRequest = new TruckListRequest(longitude, latitude, radiusInKm, order, null);
                            }
                            mPresenter.onTruckListCalled(truckRequest);
                        }else{

                            // Toggles the tapped sort option in selectedMoreFilterList.
                            if(selectedMoreFilterList.contains(moreFilterList.get(position))){
                                selectedMoreFilterList.remove(moreFilterList.indexOf(moreFilterList.get(position)));
                            }else{
                                selectedMoreFilterList.add(moreFilterList.get(position));
                            }

                            moreFilterAdaptor.notifyDataSetChanged();
                            String order = null;
                            if(selectedMoreFilterList.size() > 0){
                                order = selectedMoreFilterList.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                            }

                            // Keeps any cuisine selection in the request while the sort option
                            // changes.
                            if(filters.size()>0){
                                String cuisineIds = filters.toString().replaceAll("\\[", "").replaceAll("\\]", "");
                                truckRequest = new TruckListRequest(longitude, latitude, radiusInKm, order, null, cuisineIds);
                            }else{
                                truckRequest = new TruckListRequest(longitude, latitude, radiusInKm, order, null);
                            }

                            mPresenter.onTruckListCalled(truckRequest);
                        }
                    }

                    @Override public void onItemLongClick(View view, int position) {

                    }
                })
        );

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public boolean isViewBeingDragged(MotionEvent event) {
        // The swipe-to-refresh logic of the base class asks this to decide, through the delegate,
        // whether mListView is being dragged.
        return mAbsListViewDelegate.isViewBeingDragged(event, mListView);
    }

    @Override
    public void onCuisineSuccess(ArrayList<CuisineData> cuisineData) {
        super.onCuisineSuccess(cuisineData);
        // Refills in place because filterAdaptor holds this same list object.
        filterList.clear();
        filterList.addAll(cuisineData);
        filterAdaptor.notifyDataSetChanged();

    }

    @Override
    public void onTruckSuccess(ArrayList<TruckListResponse> truckData){
        super.onTruckSuccess(truckData);

        // Stops the spinner before the try block, so it stops even when the later view updates
        // throw.
        mSwipeRefreshLayout.setRefreshing(false);
        // Load complete
        try{
            // An empty result hides the list and shows emptyView; a non-empty one does the
            // reverse. Both branches set the same text.
            if(truckData.size() > 0){
                emptyView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                emptyView.setText(getResources().getString(R.string.no_restaurant));
            }else{
                emptyView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                emptyView.setText(getResources().getString(R.string.no_restaurant));
            }
            truckListData.clear();
            truckListData.addAll(truckData);

            mAdapter.notifyDataSetChanged();
            // Posts the same list object that mAdapter shows, so other subscribers (such as a map)
            // get the current trucks.
            MainEventBus.getInstance().post(new TruckMarkerEventApi(truckListData));
        }catch (Exception e){

        }
    }

    @Override
    public void onFail(String err) {
        super.onFail(err);
        try{
            // Only a "TruckListFailed" error stops the spinner. Earlier results stay on screen,
            // and emptyView appears only when nothing has been loaded.
            if(err.equals("TruckListFailed")){
                mSwipeRefreshLayout.setRefreshing(false);
                if(truckListData.size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getResources().getString(R.string.no_restaurant));
                }
            }else if(err.equals("TruckListFailed")){

            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Subscription lasts from onResume to onDestroy, so bus events are still handled while
            // the fragment is paused.
            MainEventBus.getInstance().register(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            MainEventBus.getInstance().unregister(this);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void moreCusineFilter(ShowCuisineFilter data) {
        // Showing the bar switches it to cuisine mode and drops any sort selection; the bar
        // becomes visible only once cuisines have loaded.
        if(data.visible){
            if(filterList.size() > 0){
                recylerLinear.setVisibility(View.VISIBLE);
                filterRecylerView.setAdapter(filterAdaptor);
            }
            moreFilterAdaptorFlag = false;
            if(selectedMoreFilterList.size()>0){
                selectedMoreFilterList.clear();
                moreFilterAdaptor.notifyDataSetChanged();

            }

        }else{
            recylerLinear.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void callMoreFilterApi(FilterMoreApi data) {
        // Showing the bar switches it to sort mode and clears any cuisine selection, so the two
        // kinds of filter never combine here.
        if(data.show){
            recylerLinear.setVisibility(View.VISIBLE);
            filterRecylerView.setAdapter(moreFilterAdaptor);
            moreFilterAdaptorFlag = true;

            if(filters.size() > 0){
                filters.clear();
                filterAdaptor.notifyDataSetChanged();
            }

        }else{
            recylerLinear.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void callFilterApi(FilterApi data) {
        // Clears both selections, then reloads with a null order and no cuisines at 2 km
        // (withinTwoKm) or 20 km (otherwise).
        if(filters.size()>0){
            filters.clear();
            filterAdaptor.notifyDataSetChanged();
        }

        if(selectedMoreFilterList.size() > 0){
            selectedMoreFilterList.clear();
            moreFilterAdaptor.notifyDataSetChanged();
        }

        if(data.withinTwoKm){
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });

            radiusInKm = 2;
            truckRequest = new TruckListRequest(null, longitude, latitude, 2, null, null);
            mPresenter.onTruckListCalled(truckRequest);
        }else if(!data.withinTwoKm){
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
            radiusInKm=20;
            truckRequest = new TruckListRequest(null, longitude, latitude, 20, null, null);
            mPresenter.onTruckListCalled(truckRequest);
        }
    }

    @Subscribe
    public void callApi(TruckEventApi data) {
        // Without a connection, only a toast is shown. With one, the event is ignored until
        // onActivityCreated has created mPresenter.
        if (new NetworkConnectionDetector(getActivity()).isConnectingToInternet()) {
            if (mPresenter != null) {
                emptyView.setVisibility(View.GONE);
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                });
                // Storing the coordinates is what lets onRefresh reload later.
                longitude = data.longitude;
                latitude  = data.latitude;

                // Only the coordinates of the existing request change, so the current radius,
                // order and cuisine ids are kept.
                if (truckRequest != null) {
                    truckRequest.setLatLong(data.longitude, data.latitude);
                } else {
                    truckRequest = new TruckListRequest(null, data.longitude, data.latitude, radiusInKm, null, null);
                }
                mPresenter.onTruckListCalled(truckRequest);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            Toast.makeText(getActivity(), getResources().getString(R.string.no_nw), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Checking net status
        if (new NetworkConnectionDetector(getActivity()).isConnectingToInternet()) {
            // Only reload once a location is known
            if (!(longitude==0.0) && !(latitude==0.0)){
                emptyView.setVisibility(View.GONE);
                // Sends the last request again, so a pull-to-refresh repeats the current filters
                // at the last known location.
                mPresenter.onTruckListCalled(truckRequest);
            }else{
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // Load complete
            mSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), getResources().getString(R.string.no_nw), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void addOrRemoveDB(AddOrRemoveToDb mdata) {
        // On add, any earlier copy is removed before appending, so each truckId appears at most
        // once. On remove, the first match is dropped, and an unknown id does nothing.
        if(mdata.add){
            if(favId.contains(mdata.truckId)){
                favId.remove(favId.indexOf(mdata.truckId));
            }
            favId.add(mdata.truckId);
        }else{
            int position = favId.indexOf(mdata.truckId);
            if(position != -1){
                favId.remove(position);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoritesResult(ArrayList<String> truckFavIds) {
        // Replaces favId in place because mAdapter holds this list object.
        favId.clear();
        favId.addAll(truckFavIds);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search over truckListData: it returns the index of the first truck whose truckId
     * equals the argument, or -1 when none matches or the list is empty.
     */
    private int getId(String truckId) {

        for (int i = 0; i < truckListData.size(); i++) {
            if (truckListData != null && truckListData.get(i).truckId.equals(truckId))
                return i;
        }

        return -1;
    }
}
