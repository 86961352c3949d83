/*
 * Connects a RestaurantAdaptor.ViewHolder to the seven views of a restaurant row: the name,
 * cuisine, distance and opening-time texts, the logo image, the favourite button and the layout
 * around it. The constructor stores each found view in the holder, and unbind nulls them all.
 * ButterKnife.bind locates this class by the holder's binary name plus _ViewBinding.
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

public class RestaurantAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantAdaptor.ViewHolder target;

  @UiThread
  public RestaurantAdaptor$ViewHolder_ViewBinding(RestaurantAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has another type. So all four row
    // layouts that RestaurantAdaptor inflates must contain every one of these ids.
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
    RestaurantAdaptor.ViewHolder target = this.target;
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
