/*
 * Binds TruckDetailActivity's toolbar, detail list and loading view from its layout, writing each
 * straight into the activity's fields, and nulls them on unbind.
 */
package com.evvovik.baseviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class TruckDetailActivity_ViewBinding implements Unbinder {
  private TruckDetailActivity target;

  @UiThread
  public TruckDetailActivity_ViewBinding(TruckDetailActivity target) {
    // The decor view covers the whole window; the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckDetailActivity_ViewBinding(TruckDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.truckDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'truckDetailsRecyclerView'", RecyclerView.class);
    // Any of the three lookups throws, naming its field, when the id is missing or the view has
    // the wrong type.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.truckDetailsRecyclerView = null;
    target.mLoadingView = null;
  }
}
