/*
 * Binds the views of a HomePagerFragment layout to its fields and releases them again, using the
 * same ids and fields as HomePagerFragmentMulti_ViewBinding. Each lookup in the constructor
 * searches under source and stores the result directly into a field of the target. unbind nulls
 * those fields so the fragment no longer holds the views.
 */
package com.evvovik.baseviews.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.evvovik.R;
import com.evvovik.widget.ToggleAbleRadioButton;
import com.evvovik.widget.TouchCallbackLayout;

public class HomePagerFragment_ViewBinding implements Unbinder {
  private HomePagerFragment target;

  @UiThread
  public HomePagerFragment_ViewBinding(HomePagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.touchCallbackLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'touchCallbackLayout'", TouchCallbackLayout.class);
    target.mHeaderLayoutView = Utils.findRequiredView(source, R.id.header, "field 'mHeaderLayoutView'");
    target.withinTwoKmButton = Utils.findRequiredViewAsType(source, R.id.button21, "field 'withinTwoKmButton'", ToggleAbleRadioButton.class);
    target.withinTwentyKmButton = Utils.findRequiredViewAsType(source, R.id.button22, "field 'withinTwentyKmButton'", ToggleAbleRadioButton.class);
    target.cuisineButton = Utils.findRequiredViewAsType(source, R.id.button23, "field 'cuisineButton'", ToggleAbleRadioButton.class);
    target.moreFiltersButton = Utils.findRequiredViewAsType(source, R.id.button24, "field 'moreFiltersButton'", ToggleAbleRadioButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagerFragment target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binder no longer keeps the fragment reachable.
    this.target = null;

    target.mViewPager = null;
    target.touchCallbackLayout = null;
    target.mHeaderLayoutView = null;
    target.withinTwoKmButton = null;
    target.withinTwentyKmButton = null;
    target.cuisineButton = null;
    target.moreFiltersButton = null;
    target.mapView = null;
  }
}
