/*
 * Connects a menu-row holder's five view fields to the views of its inflated row, and later
 * releases them. The constructor stores the holder, then finds each view in source by resource id.
 * It assigns each one, cast to the field's type, through findRequiredViewAsType, which throws when
 * a view is absent or of another type. unbind clears the stored holder first and then every field.
 */
package com.evvovik.baseviews.adaptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class TruckDetailAdaptor$DataViewHolder_ViewBinding implements Unbinder {
  private TruckDetailAdaptor.DataViewHolder target;

  @UiThread
  public TruckDetailAdaptor$DataViewHolder_ViewBinding(TruckDetailAdaptor.DataViewHolder target,
      View source) {
    this.target = target;

    target.foodImageView = Utils.findRequiredViewAsType(source, R.id.food_item_imageview, "field 'foodImageView'", ImageView.class);
    target.foodNameTextView = Utils.findRequiredViewAsType(source, R.id.food_name_textview, "field 'foodNameTextView'", TextView.class);
    target.foodPriceTextView = Utils.findRequiredViewAsType(source, R.id.food_price_textview, "field 'foodPriceTextView'", TextView.class);
    target.foodDetailTextView = Utils.findRequiredViewAsType(source, R.id.food_detail_textview, "field 'foodDetailTextView'", TextView.class);
    target.foodShare = Utils.findRequiredViewAsType(source, R.id.share_food_iv, "field 'foodShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckDetailAdaptor.DataViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodImageView = null;
    target.foodNameTextView = null;
    target.foodPriceTextView = null;
    target.foodDetailTextView = null;
    target.foodShare = null;
  }
}
