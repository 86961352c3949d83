/*
 * Feeds an AdapterView list of trucks built from TruckListResponse entries and lets the user mark
 * each truck as a favourite. getView picks one of four row layouts, based on whether the entry has
 * an offer and on CheckScreenUtil.isPreVersion. It reuses recycled rows through a ViewHolder kept
 * as the view's tag, and initData fills the row. Tapping the favourite button, or the layout
 * around it, flips the truck's id in the shared favId list, posts an AddOrRemoveToDb event on
 * MainEventBus and calls TruckDb.toggleFavourite. Logos are loaded with Glide and drawn as
 * circles.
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
import com.evvovik.R;
import com.evvovik.communication.models.TruckListResponse;
import com.evvovik.database.TruckDb;
import com.evvovik.utils.CheckScreenUtil;
import com.evvovik.utils.MainEventBus;
import com.evvovik.widget.MaterialFavoriteButton;

import java.util.ArrayList;

public class RestaurantAdaptor extends BaseAdapter {
    /**
     * getItemViewType returns only these two values, which is why getViewTypeCount reports 2. The
     * list recycles rows only between positions of the same type.
     */
    public static final int TYPE_OFFER = 0;
    public static final int TYPE_NO_OFFER = 1;
    /**
     * Ids of the trucks currently marked as favourites. The constructor replaces this list with
     * the caller's own list, so toggles made here change the caller's list too.
     */
    public ArrayList<String> favId = new ArrayList<>();
    String language;
    /**
     * Set once from CheckScreenUtil.isPreVersion; when true, getView inflates the _pre_ row
     * layouts.
     */
    boolean isPreVersionArab = false;
    private Context context;
    private ArrayList<TruckListResponse> truckListData;
    TruckDb mTruckDb;

    public RestaurantAdaptor(Context context, ArrayList<TruckListResponse> truckListData, ArrayList<String> favId) {
        this.truckListData = truckListData;
        this.context = context;
        this.favId = favId;
        // One TruckDb is created per adaptor and is opened and closed around each favourite toggle
        // rather than held open.
        mTruckDb = new TruckDb(this.context);
        isPreVersionArab = CheckScreenUtil.isPreVersion(context);
        // Read once: "en" shows the truck's name, and any other value shows arabicName.
        language = context.getResources().getString(R.string.language);
    }

    @Override
    public int getCount() {
        return truckListData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing offer may arrive either as Java null or as the text "null", and both count as
        // no offer. For example, offerId "null" gives TYPE_NO_OFFER (1), while offerId "17" gives
        // TYPE_OFFER (0).
        return truckListData.get(position).offerId == null ? TYPE_NO_OFFER : truckListData.get(position).offerId.equals("null") ? TYPE_NO_OFFER : TYPE_OFFER;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int listViewItemType = getItemViewType(position);
        ViewHolder viewHolder;

        // A non-null convertView was created here earlier for a position of the same view type, so
        // its tag already holds a ViewHolder bound to a layout of the matching kind.
        if (convertView == null) {
            if (listViewItemType == TYPE_NO_OFFER) {
                if (isPreVersionArab)
                    convertView = LayoutInflater.from(context).inflate(R.layout.restaurent_list_pre_row, null);
                else
                    convertView = LayoutInflater.from(context).inflate(R.layout.restaurent_list_row, null);
            } else {
                if (isPreVersionArab)
                    convertView = LayoutInflater.from(context).inflate(R.layout.restaurent_list_offer_pre_row, null);
                else
                    convertView = LayoutInflater.from(context).inflate(R.layout.restaurent_list_offer_row, null);
            }
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets later reuse of this row skip the ButterKnife view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so every text, state and listener is reset for the
        // current position.
        initData(viewHolder, position);
        return convertView;
    }

    private void initData(final ViewHolder viewHolder, final int position) {

        viewHolder.itemText.setText(language.equals("en") ? truckListData.get(position).name : truckListData.get(position).arabicName);
        viewHolder.cuisineText.setText(truckListData.get(position).cuisines);
        viewHolder.distanceText.setText(truckListData.get(position).distanceString);
        viewHolder.openTextView.setText("Opens " + truckListData.get(position).openingTime);

        // Favourite state comes from favId rather than from the row data. Both branches set it, so
        // a recycled row never keeps another truck's state.
        if (favId.contains(truckListData.get(position).truckId)) {
            viewHolder.favoriteButton.setFavorite(true);
        } else {
            viewHolder.favoriteButton.setFavorite(false);
        }

        // The listener captures this call's position and holder. It is replaced on every bind, so
        // a recycled row always acts on the truck it currently shows.
        viewHolder.favoriteRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the in-memory state first: the id is removed by index if present,
                // otherwise appended. Then the button is updated and the matching remove (false)
                // or add (true) event is posted.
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
                    // A null cuisines value is passed to the database as an empty string. Any
                    // exception from open, toggleFavourite or close is caught and printed.
                    if (truckListData.get(position).cuisines == null) {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, "", truckListData.get(position).arabicName);
                    } else {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, truckListData.get(position).cuisines, truckListData.get(position).arabicName);
                    }
                    mTruckDb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Repeats the layout listener's toggle, so a tap directly on the button has the same
        // effect as a tap on the area around it.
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
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, "", truckListData.get(position).arabicName);
                    } else {
                        mTruckDb.toggleFavourite(truckListData.get(position).truckId, truckListData.get(position).logo, truckListData.get(position).name, truckListData.get(position).cuisines, truckListData.get(position).arabicName);
                    }
                    mTruckDb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The logo URL is used only when it is non-null and non-empty. Both other cases load the
        // app icon from resources instead.
        if (truckListData.get(position).logo != null) {
            if (truckListData.get(position).logo.length() > 0) {
                // asBitmap delivers a Bitmap to setResource, which wraps it in a
                // RoundedBitmapDrawable set to circular, so the centre-cropped logo appears as a
                // circle.
                Glide.with(context).load(truckListData.get(position).logo)
                        .asBitmap()
                        .centerCrop()
                        .into(new BitmapImageViewTarget(viewHolder.restoImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                // Empty logo string: the same circular treatment is applied to icon_app.
                Glide.with(context).load(R.drawable.icon_app)
                        .asBitmap()
                        .centerCrop()
                        .into(new BitmapImageViewTarget(viewHolder.restoImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        } else {
            // Null logo: the same fallback as in the empty case.
            Glide.with(context).load(R.drawable.icon_app)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(viewHolder.restoImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }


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
        @BindView(R.id.truck_fav_relative)
        RelativeLayout favoriteRelativeLayout;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
