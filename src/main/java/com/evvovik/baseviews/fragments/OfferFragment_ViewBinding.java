/*
 * Binds OfferFragment's offer list, swipe-refresh layout and empty text from the fragment's view,
 * writing each straight into its package-visible fields, and nulls all three on unbind.
 */
package com.evvovik.baseviews.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  /**
   * source is the fragment's own inflated view, not a window, so the lookups search only that
   * tree.
   */
  @UiThread
  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    this.target = target;

    target.offerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'offerRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each lookup throws, naming the field, on a missing id or a wrong view type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
  }
}
