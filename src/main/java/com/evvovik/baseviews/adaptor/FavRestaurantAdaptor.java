/*
 * Lists the user's favourite trucks in a BaseAdapter, one row per FavInfo. Each row shows the name
 * in the app language, the cuisine, a fixed "N/A" distance and a round logo. Tapping a row's heart
 * removes the favourite: the code calls TruckDb.toggleFavourite, posts AddOrRemoveToDb with add
 * false, removes the item from favListData, posts FavOver once the list is empty, and redraws.
 * favListData is the caller's own list object, so removals are made in that list too.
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
import com.evvovik.database.FavInfo;
import com.evvovik.database.TruckDb;
import com.evvovik.utils.CheckScreenUtil;
import com.evvovik.utils.MainEventBus;
import com.evvovik.widget.MaterialFavoriteButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FavRestaurantAdaptor extends BaseAdapter {

    private Context context;
    private ArrayList<FavInfo> favListData;
    public TruckDb mTruckDb;
    /**
     * Chooses the older row layout; it is computed once, in the constructor.
     */
    boolean isPreVersionArab = false;
    /**
     * "en" shows getTruckName; any other value shows getArabicTruckName.
     */
    String language;
    public FavRestaurantAdaptor(Context context, ArrayList<FavInfo> favListData) {
        this.favListData = favListData;
        this.context = context;
        mTruckDb = new TruckDb(this.context);
        isPreVersionArab = CheckScreenUtil.isPreVersion(context);
        language =context.getResources().getString(R.string.language);
    }


    @Override
    public int getCount() {
        // Row count follows the list size, so removing an item and calling notifyDataSetChanged
        // shortens the list.
        return favListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from favListData by position, not through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. Its ViewHolder is kept in the
        // tag so a reused row skips the view lookups.
        if (convertView == null) {
            if (isPreVersionArab) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.restaurent_list_pre_row, null);
            } else {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.restaurent_list_row, null);
            }
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and reused rows alike, so text, heart state, listener and image are all
        // reset to this position's data.
        initData(viewHolder, position);
        return convertView;
    }

    private void initData(final ViewHolder viewHolder, final int position) {

        viewHolder.itemText.setText(language.equals("en") ?
                (favListData.get(position).getTruckName()): (favListData.get(position).getArabicTruckName()));
        viewHolder.cuisineText.setText(favListData.get(position).getCuisine());

        viewHolder.distanceText.setText("N/A");
        // Every item in this list is a favourite, so the heart always starts filled.
        viewHolder.favoriteButton.setFavorite(true);

        // The listener is replaced on each bind, so it refers to the position this row currently
        // shows.
        viewHolder.favoriteRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The heart is emptied at once, before the database write.
                viewHolder.favoriteButton.setFavorite(false);
                // The same toggleFavourite call that TruckDetailActivity makes when a favorite is
                // toggled.
                mTruckDb.open();
                mTruckDb.toggleFavourite(favListData.get(position).getTruckId(), favListData.get(position).getTruckUrl(),
                        favListData.get(position).getTruckName(), favListData.get(position).getCuisine(),favListData.get(position).getArabicTruckName());
                mTruckDb.close();
                // Posted before the removal below, while position still points at this item.
                MainEventBus.getInstance().post(new AddOrRemoveToDb(favListData.get(position).getTruckId(), false));
                // Removing by index shifts later items up by one; notifyDataSetChanged then
                // rebinds the rows so each listener gets its new position.
                favListData.remove(position);
                if (favListData.size() == 0)
                    MainEventBus.getInstance().post(new FavOver());
                notifyDataSetChanged();


            }
        });

        // A non-empty URL loads the logo; a null or empty URL falls back to R.drawable.icon_app.
        // Either way the image is centre-cropped and drawn as a circle.
        if (favListData.get(position).getTruckUrl() != null) {
            if (favListData.get(position).getTruckUrl().length() > 0) {
                Glide.with(context).load(favListData.get(position).getTruckUrl()).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.restoImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the loaded bitmap in a circular drawable instead of letting the
                        // target show it square.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.restoImage.setImageDrawable(circularBitmapDrawable);
                    }
                });

            } else {
                Glide.with(context).load(R.drawable.icon_app).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.restoImage) {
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
            Glide.with(context).load(R.drawable.icon_app).asBitmap().centerCrop().into(new BitmapImageViewTarget(viewHolder.restoImage) {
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

    /**
     * Holds one row's views; ButterKnife fills them in the constructor.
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

        @BindView(R.id.fav_btn)
        public MaterialFavoriteButton favoriteButton;

        @BindView(R.id.truck_fav_relative)
        RelativeLayout favoriteRelativeLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rejects negative input. Example: 2.5 gives miles 1.553, so the string is "2.5  1.553". It is
     * cut to its first four characters, "2.5 ", and returned as "2.5  km". Likewise 12.75 gives
     * "12.7 km".
     */
    private String distance(double kilometer) throws java.lang.IllegalArgumentException {
        if (kilometer < 0) throw new java.lang.IllegalArgumentException();
        DecimalFormat df = new DecimalFormat("#.###");
        double KILOMETERS_TO_MILES = 1.609344;
        double miles = kilometer / KILOMETERS_TO_MILES;

        String distanceString = String.format(kilometer + "  " + df.format(miles));
        if (distanceString.length() > 4) {
            distanceString = distanceString.substring(0, 4);
        }
        return distanceString + " km";
    }
}
