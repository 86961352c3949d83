/*
 * Connects an OfferListAdaptor.DataViewHolder to its row views. The constructor stores the offer
 * title TextView, the detail TextView and the ImageView found in the inflated row, and unbind sets
 * all three fields back to null. ButterKnife.bind locates this class by the holder's binary name
 * plus _ViewBinding.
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

public class OfferListAdaptor$DataViewHolder_ViewBinding implements Unbinder {
  private OfferListAdaptor.DataViewHolder target;

  @UiThread
  public OfferListAdaptor$DataViewHolder_ViewBinding(OfferListAdaptor.DataViewHolder target,
      View source) {
    this.target = target;

    target.offerTextView = Utils.findRequiredViewAsType(source, R.id.offer_tv, "field 'offerTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.offer_detail_tv, "field 'detailTextView'", TextView.class);
    target.offerImageView = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdaptor.DataViewHolder target = this.target;
    // Only the first unbind on a binding succeeds; a repeat call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerTextView = null;
    target.detailTextView = null;
    target.offerImageView = null;
  }
}
