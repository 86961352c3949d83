/*
 * Binds SplashScreenActivity's one layout field, animationLayout, from the window and nulls it on
 * unbind, which may run only once.
 */
package com.evvovik.baseviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Looks up views in the whole window, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if animLayer is missing or not a LinearLayout.
    target.animationLayout = Utils.findRequiredViewAsType(source, R.id.animLayer, "field 'animationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationLayout = null;
  }
}
