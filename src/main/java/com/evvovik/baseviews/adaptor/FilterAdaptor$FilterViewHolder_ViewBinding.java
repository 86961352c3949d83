/*
 * Connects a FilterAdaptor.FilterViewHolder to its row. The constructor finds the name TextView
 * and the background RelativeLayout by id and assigns them, failing with a message that names the
 * field if either is missing or has the wrong type. unbind sets both back to null and throws
 * IllegalStateException if it is called a second time.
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

public class FilterAdaptor$FilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FilterAdaptor.FilterViewHolder target;

  @UiThread
  public FilterAdaptor$FilterViewHolder_ViewBinding(FilterAdaptor.FilterViewHolder target,
      View source) {
    this.target = target;

    target.txtView = Utils.findRequiredViewAsType(source, R.id.filter_name_tv, "field 'txtView'", TextView.class);
    target.base = Utils.findRequiredViewAsType(source, R.id.filter_layer_relative, "field 'base'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdaptor.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtView = null;
    target.base = null;
  }
}
