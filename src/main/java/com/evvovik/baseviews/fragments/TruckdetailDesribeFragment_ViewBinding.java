/*
 * Binds TruckdetailDesribeFragment's image and desc text from its view and nulls them on unbind,
 * which can run only once.
 */
package com.evvovik.baseviews.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class TruckdetailDesribeFragment_ViewBinding implements Unbinder {
  private TruckdetailDesribeFragment target;

  @UiThread
  public TruckdetailDesribeFragment_ViewBinding(TruckdetailDesribeFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if truck_image_view is missing or not an ImageView, and likewise
    // for desc and TextView.
    target.restoImage = Utils.findRequiredViewAsType(source, R.id.truck_image_view, "field 'restoImage'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckdetailDesribeFragment target = this.target;
    // Repeat calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restoImage = null;
    target.desc = null;
  }
}
