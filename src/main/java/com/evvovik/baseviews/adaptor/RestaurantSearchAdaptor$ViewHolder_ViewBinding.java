/*
 * Binds the seven child views of a restaurant row into the fields of a
 * RestaurantSearchAdaptor.ViewHolder, and later clears them. The constructor looks each view up by
 * id in the row's root view, so it must run on the inflated row before the holder is used. unbind
 * releases the references and can succeed only once per binding.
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

public class RestaurantSearchAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null marks the binding as already cleared, which
   * makes a second unbind throw.
   */
  private RestaurantSearchAdaptor.ViewHolder target;

  @UiThread
  public RestaurantSearchAdaptor$ViewHolder_ViewBinding(RestaurantSearchAdaptor.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. The
    // same holder serves both row layouts, so both layouts need all seven ids.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.resto_name__tv, "field 'itemText'", TextView.class);
    target.cuisineText = Utils.findRequiredViewAsType(source, R.id.cuisine_tv, "field 'cuisineText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceText'", TextView.class);
    target.restoImage = Utils.findRequiredViewAsType(source, R.id.resto_image, "field 'restoImage'", ImageView.class);
    target.openTextView = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTextView'", TextView.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.fav_btn, "field 'favoriteButton'", MaterialFavoriteButton.class);
    target.favoriteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.truck_fav_relative, "field 'favoriteRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantSearchAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
    target.cuisineText = null;
    target.distanceText = null;
    target.restoImage = null;
    target.openTextView = null;
    target.favoriteButton = null;
    target.favoriteRelativeLayout = null;
  }
}
