/*
 * Connects a HomePagerFragmentMulti to the views of its inflated layout and later disconnects it.
 * The constructor looks each view up under source by resource id and stores it straight into a
 * field of the target, so those fields must be reachable from this class. unbind nulls the same
 * fields and drops the target, which makes this binder single use.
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

public class HomePagerFragmentMulti_ViewBinding implements Unbinder {
  private HomePagerFragmentMulti target;

  @UiThread
  public HomePagerFragmentMulti_ViewBinding(HomePagerFragmentMulti target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.touchCallbackLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'touchCallbackLayout'", TouchCallbackLayout.class);
    // Bound as a plain View, so no type is checked for the header.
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
    HomePagerFragmentMulti target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
