/*
 * Connects a MoreFilterAdaptor.FilterViewHolder to its row views. The constructor stores the row's
 * name TextView and background RelativeLayout in the holder, and unbind sets both fields back to
 * null. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.evvovik.baseviews.adaptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class MoreFilterAdaptor$FilterViewHolder_ViewBinding implements Unbinder {
  private MoreFilterAdaptor.FilterViewHolder target;

  @UiThread
  public MoreFilterAdaptor$FilterViewHolder_ViewBinding(MoreFilterAdaptor.FilterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or belongs to a view of another type.
    // The quoted text names the field in that error.
    target.txtView = Utils.findRequiredViewAsType(source, R.id.filter_name_tv, "field 'txtView'", TextView.class);
    target.base = Utils.findRequiredViewAsType(source, R.id.filter_layer_relative, "field 'base'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFilterAdaptor.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView = null;
    target.base = null;
  }
}
