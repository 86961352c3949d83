/*
 * Shows offers in a swipe-to-refresh list and opens truck details when one is tapped.
 * onViewCreated wires the list to offerListData, starts the spinner and asks AppPresenterImpl for
 * offers. The presenter answers through onOfferSuccess or onFail, which stop the spinner and
 * switch between the list and the empty text. Pulling to refresh repeats the request. From
 * onResume to onDestroy the fragment listens on MainEventBus, where a FavOver event forces the
 * empty state.
 */
package com.evvovik.baseviews.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.evvovik.R;
import com.evvovik.baseviews.TruckDetailActivity;
import com.evvovik.baseviews.adaptor.FavOver;
import com.evvovik.baseviews.adaptor.OfferListAdaptor;
import com.evvovik.communication.models.OffersData;
import com.evvovik.presenter.AppPresenterImpl;
import com.evvovik.utils.MainEventBus;
import com.evvovik.utils.RecyclerItemLongClickListener;

import java.util.ArrayList;

public class OfferFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    public RecyclerView offerRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty)
    public TextView emptyView;
    private ArrayList<OffersData> offerListData = new ArrayList<>();
    OfferListAdaptor offerListAdaptor;
    AppPresenterImpl mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer, container, false);
        // Fills the @BindView fields from the inflated view; every view access below depends on
        // this running first.
        ButterKnife.bind(this, view);
        // Announces a MakeTempInvisible(true) event on the shared bus each time this view is
        // created.
        MainEventBus.getInstance().post(new MakeTempInvisible(true));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        offerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        offerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        offerListAdaptor = new OfferListAdaptor(getActivity(), offerListData);
        offerRecyclerView.setAdapter(offerListAdaptor);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Posting queues the spinner start on the view's UI thread message queue instead of
        // setting it during setup.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        // The presenter gets this fragment as its listener, so its results arrive in the overrides
        // below.
        mPresenter = new AppPresenterImpl(this, getActivity());
        mPresenter.onOfferCalled();
        offerRecyclerView.addOnItemTouchListener(new RecyclerItemLongClickListener(getActivity(), offerRecyclerView, new RecyclerItemLongClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // position indexes offerListData, and the tapped offer's truckId is passed under
                // the key com.truck_bundle.id.
                startActivity(new Intent(getActivity(), TruckDetailActivity.class)
                        .putExtra("com.truck_bundle.id", offerListData.get(position).truckId));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registration lets showEmpty receive FavOver events; any exception from register is
            // caught and dropped.
            MainEventBus.getInstance().register(this);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            MainEventBus.getInstance().unregister(this);
        } catch (Exception ex) {

        }
    }

    @Subscribe
    public void showEmpty(FavOver mdata) {
        emptyView.setVisibility(View.VISIBLE);
        offerRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onOfferSuccess(ArrayList<OffersData> offerData) {
        // Callbacks can arrive after the fragment has left its activity, and the isAdded check
        // skips view updates in that case.
        if (isAdded()) {
            mSwipeRefreshLayout.setRefreshing(false);
            // Only a non-empty result replaces the list: if a refresh returns 0 offers, the
            // earlier items stay in offerListData but are hidden behind the empty text.
            if (offerData.size() > 0) {
                offerListData.clear();
                offerListData.addAll(offerData);
                offerListAdaptor.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                offerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                offerRecyclerView.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        if (isAdded()) {
            mSwipeRefreshLayout.setRefreshing(false);
            emptyView.setVisibility(View.VISIBLE);
            offerRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the presenter from onViewCreated; the spinner started by the swipe is cleared by
        // onOfferSuccess or onFail.
        mPresenter.onOfferCalled();
    }
}
