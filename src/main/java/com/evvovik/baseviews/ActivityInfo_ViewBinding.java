/*
 * Fills ActivityInfo's three view fields from its layout and later clears them: the constructor
 * writes each found view straight into the activity, and unbind nulls the fields and refuses a
 * second call.
 */
package com.evvovik.baseviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class ActivityInfo_ViewBinding implements Unbinder {
  private ActivityInfo target;

  @UiThread
  public ActivityInfo_ViewBinding(ActivityInfo target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInfo_ViewBinding(ActivityInfo target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field.
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'infoTextView'", TextView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title_txt, "field 'infoTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;
    target.infoTitle = null;
    target.toolbar = null;
  }
}
