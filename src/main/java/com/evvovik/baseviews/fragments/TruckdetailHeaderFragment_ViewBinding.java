/*
 * Looks up the header's image and location views in source and stores them in the fragment's
 * fields. unbind nulls those fields so the views can be released, and calling it a second time
 * throws.
 */
package com.evvovik.baseviews.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class TruckdetailHeaderFragment_ViewBinding implements Unbinder {
  private TruckdetailHeaderFragment target;

  @UiThread
  public TruckdetailHeaderFragment_ViewBinding(TruckdetailHeaderFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is not that type; the quoted text
    // names the field in the error message.
    target.restoImage = Utils.findRequiredViewAsType(source, R.id.truck_image_view, "field 'restoImage'", ImageView.class);
    target.goToLocation = Utils.findRequiredViewAsType(source, R.id.go_to_location_layout, "field 'goToLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckdetailHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restoImage = null;
    target.goToLocation = null;
  }
}
