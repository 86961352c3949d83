/*
 * Shows the saved favourites in a list: the view is built and bound, an adapter is put over
 * favListData, and FetchFavorites is started with this fragment as its callback, so
 * onFavoritesResult refills that same list from the application object. A tap opens the truck's
 * detail screen, and a FavOver event on the bus forces the empty text on.
 */
package com.evvovik.baseviews.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.evvovik.Appcontroller;
import com.evvovik.R;
import com.evvovik.baseviews.TruckDetailActivity;
import com.evvovik.baseviews.adaptor.FavOver;
import com.evvovik.baseviews.adaptor.FavRestaurantAdaptor;
import com.evvovik.database.FavInfo;
import com.evvovik.database.GetFavorites;
import com.evvovik.utils.FetchFavorites;
import com.evvovik.utils.MainEventBus;

import java.util.ArrayList;

/**
 * The favourites page: the saved favourites, or the empty text when there are none.
 */
public class FavFragment extends BaseFragment implements GetFavorites {
    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.empty)
    public TextView emptyView;

    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private ArrayList<FavInfo> favListData = new ArrayList<>();
    FavRestaurantAdaptor favRestaurantAdaptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav, container, false);
        ButterKnife.bind(this, view);
        // Posts MakeTempInvisible(true) to the bus each time the view is built.
        MainEventBus.getInstance().post(new MakeTempInvisible(true));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        favRestaurantAdaptor = new FavRestaurantAdaptor(getActivity(), favListData);
        mListView.setAdapter(favRestaurantAdaptor);
        new FetchFavorites(this, getActivity()).execute();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Extras come from the tapped row; prefixing the URL with an empty string makes
                // the extra a String in every case.
                startActivity(new Intent(getActivity(), TruckDetailActivity.class)
                        .putExtra("com.bundle.icom", "" + favListData.get(position).getTruckUrl())
                        .putExtra("com.truck_bundle.id", favListData.get(position).getTruckId())
                        .putExtra("cu", favListData.get(position).getCuisine()));
            }
        });
    }

    @Override
    public void onFavoritesResult(ArrayList<String> truckFavIds) {
        // Skips the result once the fragment is no longer attached, when getActivity could be
        // null.
        if (isAdded()) {
            // FetchFavorites has just handed the rows to Appcontroller.
            favListData.clear();
            favListData.addAll(((Appcontroller) getActivity().getApplication()).getFavData());
            favRestaurantAdaptor.notifyDataSetChanged();
            // The empty text shows only when the refilled list has no rows.
            emptyView.setVisibility(favListData.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exceptions from the bus are swallowed, so a rejected register or unregister leaves the
        // screen running.
        try {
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
    public void showEmpty(FavOver mdata) {
        // Shows the empty text whatever the list holds.
        emptyView.setVisibility(View.VISIBLE);
    }
}
