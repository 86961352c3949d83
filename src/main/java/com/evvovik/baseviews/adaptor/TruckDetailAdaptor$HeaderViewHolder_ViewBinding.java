/*
 * Connects the header holder's ten view fields to views inside the inflated header row, and later
 * releases them; these include the page slider, its circle indicator and the rating icon. The
 * constructor keeps the holder and resolves each field by resource id with findRequiredViewAsType.
 * A layout lacking any of these ids therefore fails when the holder is bound, not on first use.
 * unbind must come after construction and at most once: it nulls the stored holder, then all ten
 * fields, so the views are no longer reachable through the holder.
 */
package com.evvovik.baseviews.adaptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

import me.relex.circleindicator.CircleIndicator;

public class TruckDetailAdaptor$HeaderViewHolder_ViewBinding implements Unbinder {
  private TruckDetailAdaptor.HeaderViewHolder target;

  @UiThread
  public TruckDetailAdaptor$HeaderViewHolder_ViewBinding(TruckDetailAdaptor.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Both header layouts the adapter may inflate, the pre and the regular row, must contain every
    // id looked up here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.truckImageView = Utils.findRequiredViewAsType(source, R.id.truck_image_view, "field 'truckImageView'", ImageView.class);
    target.truckTimeTextView = Utils.findRequiredViewAsType(source, R.id.truck_time_textview, "field 'truckTimeTextView'", TextView.class);
    target.truckDistanceTextView = Utils.findRequiredViewAsType(source, R.id.truck_distance_tv, "field 'truckDistanceTextView'", TextView.class);
    target.truckDetailTextView = Utils.findRequiredViewAsType(source, R.id.truck_details_textview, "field 'truckDetailTextView'", TextView.class);
    target.truckNameTextView = Utils.findRequiredViewAsType(source, R.id.truck_name_textview, "field 'truckNameTextView'", TextView.class);
    target.truckRatingTextView = Utils.findRequiredViewAsType(source, R.id.truck_rating_textview, "field 'truckRatingTextView'", TextView.class);
    target.locationLinearLayout = Utils.findRequiredViewAsType(source, R.id.locationLinearLayout, "field 'locationLinearLayout'", LinearLayout.class);
    // The indicator is typed as CircleIndicator; the adapter later attaches it to the ViewPager
    // bound above.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.ratingImageView = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckDetailAdaptor.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.truckImageView = null;
    target.truckTimeTextView = null;
    target.truckDistanceTextView = null;
    target.truckDetailTextView = null;
    target.truckNameTextView = null;
    target.truckRatingTextView = null;
    target.locationLinearLayout = null;
    target.indicator = null;
    target.ratingImageView = null;
  }
}
