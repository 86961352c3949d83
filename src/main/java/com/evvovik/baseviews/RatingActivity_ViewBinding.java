/*
 * Binds RatingActivity's annotated fields to views looked up by id under a root view, and routes
 * clicks on the submit button to RatingActivity.submit. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work: it nulls every bound field
 * and detaches the click listener. Because the first unbind clears target, a second call throws.
 */
package com.evvovik.baseviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovik.R;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  /**
   * Holds the submit button so unbind can remove its listener later.
   */
  private View view2131689654;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has a
    // different type. The string argument names the field in that error.
    target.imageSmileyFine = Utils.findRequiredViewAsType(source, R.id.smiley_four, "field 'imageSmileyFine'", ImageView.class);
    target.imageSmileyAngry = Utils.findRequiredViewAsType(source, R.id.smiley_one, "field 'imageSmileyAngry'", ImageView.class);
    target.imageSmileyOk = Utils.findRequiredViewAsType(source, R.id.smiley_three, "field 'imageSmileyOk'", ImageView.class);
    target.imageSmileyCool = Utils.findRequiredViewAsType(source, R.id.smiley_five, "field 'imageSmileyCool'", ImageView.class);
    target.imageSmileySad = Utils.findRequiredViewAsType(source, R.id.smiley_two, "field 'imageSmileySad'", ImageView.class);
    target.emailEdittext = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEdittext'", EditText.class);
    target.nameEdittext = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEdittext'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tx, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_brn, "method 'submit'");
    view2131689654 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSmileyFine = null;
    target.imageSmileyAngry = null;
    target.imageSmileyOk = null;
    target.imageSmileyCool = null;
    target.imageSmileySad = null;
    target.emailEdittext = null;
    target.nameEdittext = null;
    target.toolbar = null;
    target.status = null;

    view2131689654.setOnClickListener(null);
    view2131689654 = null;
  }
}
