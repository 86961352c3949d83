/*
 * Binds RestaurantListFragment's five views from the fragment's view: the swipe-refresh layout,
 * the empty text, the list, the lnr layout and the horizontal RecyclerView behind
 * filterRecylerView; unbind nulls them and throws if called twice.
 */
package com.evvovik.baseviews.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class RestaurantListFragment_ViewBinding implements Unbinder {
  private RestaurantListFragment target;

  /**
   * Searches only the given view's tree, which must contain all five ids.
   */
  @UiThread
  public RestaurantListFragment_ViewBinding(RestaurantListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception naming the field, so the layout
    // and these types must change together.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.recylerLinear = Utils.findRequiredViewAsType(source, R.id.lnr, "field 'recylerLinear'", LinearLayout.class);
    target.filterRecylerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'filterRecylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
    target.mListView = null;
    target.recylerLinear = null;
    target.filterRecylerView = null;
  }
}
