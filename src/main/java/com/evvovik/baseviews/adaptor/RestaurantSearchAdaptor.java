/*
 * Feeds a ListView of food trucks from a list of TruckListResponse records, picking one of two row
 * layouts by whether the truck has an offer. getView inflates a new row or recycles an old one,
 * then initData fills in the name, cuisines, distance from the location captured at construction,
 * opening time, favourite state and a circular logo. A favourite toggle updates the shared favId
 * list, posts an AddOrRemoveToDb event on MainEventBus and writes through TruckDb, in that order.
 */
package com.evvovik.baseviews.adaptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.maps.model.LatLng;
import com.evvovik.Appcontroller;
import com.evvovik.R;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.database.TruckDb;
import com.evvovik.utils.CalculatorDistance;
import com.evvovik.utils.MainEventBus;
import com.evvovik.widget.MaterialFavoriteButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RestaurantSearchAdaptor extends BaseAdapter {

    private Context context;
    /**
     * Backing rows, read by position for the count, the view type and each bind; the caller's list
     * object is used directly, not copied.
     */
    private ArrayList<TruckListResponse> truckListData;
    /**
     * Truck ids currently marked favourite. The constructor replaces this initial empty list with
     * the caller's list, so toggles made here change that same list object.
     */
    public ArrayList<String> favId = new ArrayList<>();
    /**
     * Read once from Appcontroller at construction and never refreshed here. It must be non-null
     * by the time rows are bound, because initData reads its latitude and longitude.
     */
    LatLng currntLocation;
    TruckDb mTruckDb;
    /**
     * View type codes returned by getItemViewType; ListView requires them to stay within 0 to
     * getViewTypeCount() minus one.
     */
    public final static int TYPE_OFFER = 0;
    public final static int TYPE_NO_OFFER = 1;

    public RestaurantSearchAdaptor(Context context, ArrayList<TruckListResponse> data,ArrayList<String> favId) {
        this.truckListData = data;
        this.context = context;
        this.favId = favId;
        currntLocation = ((Appcontroller) context.getApplicationContext()).getcurrentLocation();
        mTruckDb = new TruckDb(this.context);


    }

    @Override
    public int getCount() {
        return truckListData.size();
    }

    @Override
    public Object getItem(int i) {
        // Records are not handed out through the adapter; binding reads truckListData by position
        // instead.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A null offerId and the literal text "null" both mean no offer. For example, offerId
        // "null" gives TYPE_NO_OFFER (1), while "12" gives TYPE_OFFER (0).
        return truckListData.get(position).offerId == null ? TYPE_NO_OFFER : (truckListData.get(position).offerId.equals("null") ? TYPE_NO_OFFER : TYPE_OFFER);
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate recycle pool for each type, so a convertView passed back
        // always comes from the layout this position needs.
        return 2;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        int listViewItemType = getItemViewType(position);

        ViewHolder viewHolder;

        // A fresh row gets the layout for its type and a ViewHolder stored as its tag. Recycled
        // rows reuse that tag, so the id lookups run once per row view.
        if (convertView == null) {
            if (listViewItemType == TYPE_NO_OFFER) {
                convertView = LayoutInflater.from(context).inflate(R.layout.restaurent_list_row, null);

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.restaurent_list_offer_row, null);
            }
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for new and recycled rows alike, so every piece of view
        // state, listeners included, is set each time.
        initData(viewHolder, position);
        return convertView;
    }

    /**
     * Fills one row from the record at position. The click listeners capture position and
     * viewHolder and are replaced on each bind, so a recycled row acts on its current record.
     */
    private void initData(final ViewHolder viewHolder, final int position) {

        viewHolder.itemText.setText(truckListData.get(position).name);
        viewHolder.cuisineText.setText(truckListData.get(position).cuisines);
        // The device coordinates are passed first and the truck's coordinates second; the result
        // is shown as is.
        viewHolder.distanceText.setText(CalculatorDistance.calculateDistance(currntLocation.latitude, currntLocation.longitude, truckListData.get(position).latitude, truckListData.get(position).longitude));
        viewHolder.openTextView.setText("Opens " + truckListData.get(position).openingTime);

        // The favourite state is set in both directions because a recycled row may still show the
        // previous record's state.
        if (favId.contains(truckListData.get(position).truckId)) {
            viewHolder.favoriteButton.setFavorite(true);

        } else {
            viewHolder.favoriteButton.setFavorite(false);
        }

        // The favourite area and the button itself run the same toggle, so a tap on either one
        // behaves the same way.
        viewHolder.favoriteRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Membership in favId decides the direction: a present id is removed and an absent
                // one is added. Removal by index drops only the first matching id.
                if (favId.contains(truckListData.get(position).truckId)) {
                    favId.remove(favId.indexOf(truckListData.get(position).truckId));
                    viewHolder.favoriteButton.setFavorite(false);
                    // The event carries the truck id, with true for added and false for removed.
                    MainEventBus.getInstance().post(new AddOrRemoveToDb(truckListData.get(position).truckId, false));
                } else {
                    favId.add(truckListData.get(position).truckId);
                    viewHolder.favoriteButton.setFavorite(true);
                    MainEventBus.getInstance().post(new AddOrRemoveToDb(truckListData.get(position).truckId, true));
                }

                // TruckDb is opened and closed around each toggle. An exception is printed and
                // dropped, leaving favId and the button already changed.
                try {
                    mTruckDb.open();
                    // A null cuisines value is stored as an empty string; the other fields are
                    // passed through unchanged.
                    if (truckListData.get(position).cuisines == null) {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, "",truckListData.get(position).arabicName);
                    } else {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, truckListData.get(position).cuisines,truckListData.get(position).arabicName);
                    }
                    mTruckDb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (favId.contains(truckListData.get(position).truckId)) {
                    favId.remove(favId.indexOf(truckListData.get(position).truckId));
                    viewHolder.favoriteButton.setFavorite(false);
                    MainEventBus.getInstance().post(new AddOrRemoveToDb(truckListData.get(position).truckId, false));
                } else {
                    favId.add(truckListData.get(position).truckId);
                    viewHolder.favoriteButton.setFavorite(true);
                    MainEventBus.getInstance().post(new AddOrRemoveToDb(truckListData.get(position).truckId, true));
                }

                try {
                    mTruckDb.open();
                    if (truckListData.get(position).cuisines == null) {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, "",truckListData.get(position).arabicName);
                    } else {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, truckListData.get(position).cuisines,truckListData.get(position).arabicName);
                    }
                    mTruckDb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A null or empty logo falls back to the app icon, so every bind starts a new load into
        // restoImage.
        if (truckListData.get(position).logo != null) {
            if (truckListData.get(position).logo.length() > 0) {

                Glide.with(context).load(truckListData.get(position).logo).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.restoImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loaded bitmap is wrapped in a circular drawable rather than set
                        // directly, which gives a round logo.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                Glide.with(context).load(R.drawable.icon_app).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.restoImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        } else {
            Glide.with(context).load(R.drawable.icon_app).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.restoImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }

    }
    private String distance(double distance) throws IllegalArgumentException {

        if (distance < 0)
            throw new IllegalArgumentException();

        String distanceString = String.format(distance + "  " + new DecimalFormat("#.###").format(distance / 1.609344));
        if (distanceString.length() > 4)
            distanceString = distanceString.substring(0, 4);
        return distanceString + " km";
    }
    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, so these ids must match
     * the ones the binding class looks up.
     */
    public class ViewHolder {
        @BindView(R.id.resto_name__tv)
        public TextView itemText;
        @BindView(R.id.cuisine_tv)
        public TextView cuisineText;
        @BindView(R.id.distance_tv)
        public TextView distanceText;
        @BindView(R.id.resto_image)
        public ImageView restoImage;
        @BindView(R.id.open_tv)
        public TextView openTextView;
        @BindView(R.id.fav_btn)
        public MaterialFavoriteButton favoriteButton;

        /**
         * Package-private rather than public; the binding class lives in the same package and can
         * still assign it.
         */
        @BindView(R.id.truck_fav_relative)
        RelativeLayout favoriteRelativeLayout;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
