/*
 * Connects a FavRestaurantAdaptor.ViewHolder to the views of one row. The constructor finds six
 * views by id and assigns them to the holder's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and its message names
 * the field. unbind may run only once: after the first call target is null, so a second call
 * throws IllegalStateException.
 */
package com.evvovik.baseviews.adaptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;
import com.evvovik.widget.MaterialFavoriteButton;

public class FavRestaurantAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private FavRestaurantAdaptor.ViewHolder target;

  @UiThread
  public FavRestaurantAdaptor$ViewHolder_ViewBinding(FavRestaurantAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.resto_name__tv, "field 'itemText'", TextView.class);
    target.cuisineText = Utils.findRequiredViewAsType(source, R.id.cuisine_tv, "field 'cuisineText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceText'", TextView.class);
    target.restoImage = Utils.findRequiredViewAsType(source, R.id.resto_image, "field 'restoImage'", ImageView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.fav_btn, "field 'favoriteButton'", MaterialFavoriteButton.class);
    target.favoriteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.truck_fav_relative, "field 'favoriteRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavRestaurantAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind fails at the check above instead
    // of touching the holder again.
    this.target = null;

    target.itemText = null;
    target.cuisineText = null;
    target.distanceText = null;
    target.restoImage = null;
    target.favoriteButton = null;
    target.favoriteRelativeLayout = null;
  }
}
