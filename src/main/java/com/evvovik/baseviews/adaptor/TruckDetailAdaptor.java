/*
 * Feeds a RecyclerView that shows one truck's details: adapter position 0 is a header, and each
 * later position is one entry of the response's menu list. The header holds the cover image, page
 * slider, name, address, rating, distance and opening time. getItemViewType and getItemCount
 * define that layout, and onCreateViewHolder inflates a header or food row, choosing the pre
 * layouts when CheckScreenUtil reported so at construction. onBindViewHolder then fills each
 * holder from mTruckDetailResponse, choosing English or Arabic text by the language string
 * resource. Taps on a share icon or the rating icon are posted as events on MainEventBus rather
 * than handled here.
 */
package com.evvovik.baseviews.adaptor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvovik.R;
import com.evvovik.communication.models.TruckDetailResponse;
import com.evvovik.utils.CheckScreenUtil;
import com.evvovik.utils.MainEventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.relex.circleindicator.CircleIndicator;

public class TruckDetailAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read once in the constructor; only the exact value "en" selects the English name and
     * description fields, and any other value selects the Arabic ones.
     */
    String language;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_DATA as a header.
     */
    private int TYPE_HEADER = 1, TYPE_DATA = 2;
    /**
     * When true, onCreateViewHolder inflates the pre row layouts for both view types; the value is
     * fixed at construction.
     */
    boolean isPreVersionArab = false;

    Context mContext;
    public TruckDetailsPagerAdapter mTruckDetailsPagerAdapter;
    /**
     * Source for every bound row; its menu may be null, in which case only the header is counted.
     */
    public TruckDetailResponse mTruckDetailResponse;
    public double distance;

    public TruckDetailAdaptor(Context context, TruckDetailsPagerAdapter mTruckDetailPagerAdapter,
                              TruckDetailResponse mTruckDetailResponse, double distance) {
        this.mContext = context;
        this.mTruckDetailsPagerAdapter = mTruckDetailPagerAdapter;
        this.mTruckDetailResponse = mTruckDetailResponse;
        this.distance = distance;
        isPreVersionArab = CheckScreenUtil.isPreVersion(mContext);
        language = context.getResources().getString(R.string.language);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_DATA) {
            if (isPreVersionArab) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_detail_food_pre_row, parent,
                        false);
                holder = new DataViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_detail_food_row, parent,
                        false);
                holder = new DataViewHolder(view);
            }
        } else {
            if (isPreVersionArab) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_detail_headding_pre_row, parent,
                        false);
                holder = new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_detail_headding_row, parent,
                        false);
                holder = new HeaderViewHolder(view);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mainholder, int position) {
        if (mainholder instanceof DataViewHolder) {
            // position 0 is the header, so menu items start at 1
            final int newPosition = position - 1;
            DataViewHolder holder = (DataViewHolder) mainholder;
            // Loads the item's picture with Glide, showing food_default in the image view while it
            // loads.
            Glide.with(mContext).load(mTruckDetailResponse.menu.get(newPosition).picture).placeholder(R.drawable.food_default).into(holder.foodImageView);
            holder.foodNameTextView.setText(language.equals("en")?mTruckDetailResponse.menu.get(newPosition).name:
                    mTruckDetailResponse.menu.get(newPosition).arabicName);
            holder.foodDetailTextView.setText(language.equals("en")?mTruckDetailResponse.menu.get(newPosition).description:
                    mTruckDetailResponse.menu.get(newPosition).arabicDescription);
            // The price is shown in its string form followed by " SAR", e.g. a price of 15 gives
            // "15 SAR".
            holder.foodPriceTextView.setText(mTruckDetailResponse.menu.get(newPosition).price + " SAR");
            // The listener is replaced on each bind because holders are recycled; it reports the
            // menu index newPosition, not the adapter position, so subscribers can index menu
            // directly.
            holder.foodShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainEventBus.getInstance().post(new ShareFood(newPosition));
                }
            });
        } else if (mainholder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) mainholder;

            // Rating taps are only forwarded as a RatingApp event; this adapter takes no further
            // action.
            holder.ratingImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainEventBus.getInstance().post(new RatingApp());
                }
            });
            // An empty cover URL skips the remote load and puts the placeholder drawable in the
            // view directly.
            if (mTruckDetailResponse.coverImage.length() > 0) {
                Glide.with(mContext).load(mTruckDetailResponse.coverImage).placeholder(R.drawable.placeholder).into(holder.truckImageView);
            } else {
                Glide.with(mContext).load(R.drawable.placeholder).into(holder.truckImageView);
            }

            holder.mViewPager.setAdapter(mTruckDetailsPagerAdapter);
            holder.indicator.setViewPager(holder.mViewPager);
            holder.truckNameTextView.setText(language.equals("en")?mTruckDetailResponse.name:mTruckDetailResponse.arabicName);
            // An empty addressLine1 shows "no address found" even when the other two lines hold
            // text.
            if (mTruckDetailResponse.addressLine1.length() > 0) {
                // Joins the three lines with commas, then collapses doubled commas and drops a
                // trailing one: "A","B","" gives "A,B," then "A,B", and "A","","C" gives "A,,C"
                // then "A,C".
                holder.truckDetailTextView.setText((mTruckDetailResponse.addressLine1 + "," + mTruckDetailResponse.addressLine2 + "," + mTruckDetailResponse.addressLine3).replace(",,", ",").replaceAll(",$", ""));
            } else {
                holder.truckDetailTextView.setText("no address found");
            }

            double rating = mTruckDetailResponse.rating;
            // For a rating of 7.5 the text is "7.5 / 10"; the size span covers indices 0 to 4,
            // "7.5 " including the space, at 1.3 times size, and the colour span covers just
            // "7.5".
            SpannableString text = new SpannableString(rating + " / 10");
            String ratingS = Double.toString(rating);
            text.setSpan(new RelativeSizeSpan(1.3f), 0, ratingS.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary)), 0, ratingS.length(), 0);

            holder.truckRatingTextView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.truckRatingTextView.setText(text, TextView.BufferType.SPANNABLE);
            holder.truckDistanceTextView.setText(mTruckDetailResponse.distanceString);
            // e.g. an openingTime of "09:30:00" shows "Opens 09:30 AM", and an unparseable value
            // shows "Opens N/A".
            holder.truckTimeTextView.setText("Opens " + getTime(mTruckDetailResponse.openingTime));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position maps to menu index position - 1 in
        // onBindViewHolder.
        return (position == 0) ? TYPE_HEADER : TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so the header shows even when menu is null; otherwise menu.size() rows
        // follow it, e.g. 3 menu items give 4.
        int size = 1;

        if (mTruckDetailResponse.menu != null) {
            size = mTruckDetailResponse.menu.size() + 1;
        }
        Log.d("TOTAL", "TOTAL SIZE" + size);
        return size;

    }

    /**
     * Its fields are assigned by the binding class in this package when ButterKnife.bind runs in
     * the constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager)
        public ViewPager mViewPager;
        @BindView(R.id.truck_image_view)
        public ImageView truckImageView;
        @BindView(R.id.truck_time_textview)
        TextView truckTimeTextView;
        @BindView(R.id.truck_distance_tv)
        TextView truckDistanceTextView;
        @BindView(R.id.truck_details_textview)
        TextView truckDetailTextView;
        @BindView(R.id.truck_name_textview)
        TextView truckNameTextView;
        @BindView(R.id.truck_rating_textview)
        TextView truckRatingTextView;
        @BindView(R.id.locationLinearLayout)
        LinearLayout locationLinearLayout;
        @BindView(R.id.indicator)
        CircleIndicator indicator;
        @BindView(R.id.rating)
        ImageView ratingImageView;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for one menu row; ButterKnife.bind in the constructor fills all five fields or throws
     * if the row lacks one of them.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.food_item_imageview)
        ImageView foodImageView;
        @BindView(R.id.food_name_textview)
        TextView foodNameTextView;
        @BindView(R.id.food_price_textview)
        TextView foodPriceTextView;
        @BindView(R.id.food_detail_textview)
        TextView foodDetailTextView;
        @BindView(R.id.share_food_iv)
        ImageView foodShare;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Parses 24-hour "HH:mm:ss" strings. SimpleDateFormat keeps mutable state, so this shared
     * instance should only be used from one thread.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Throws IllegalArgumentException for a negative distance, converts kilometres to miles at
     * 1.609344 km per mile, and keeps at most the first four characters of the built text before
     * appending " km".
     */
    private String distance(double distanceKM) throws IllegalArgumentException {
        if (distanceKM < 0) {
            throw new IllegalArgumentException();
        }
        double distanceMiles = distanceKM / 1.609344;
        DecimalFormat df = new DecimalFormat("#.###");
        String distanceString = String.format(distanceKM + "  " + df.format(distanceMiles));
        if (distanceString.length() > 4) {
            distanceString = distanceString.substring(0, 4);
        }

        return distanceString + " km";
    }

    /**
     * Examples: "09:30:00" gives "09:30 AM", "09:00:00" gives "09 AM" and "12:00:00" gives
     * "12 PM".
     */
    public String getTime(String time) {
        Date dateObj = null;
        String timeString = "";
        try {
            dateObj = sdf.parse(time);
            // A value containing ":00:00" is treated as a whole hour and formatted without
            // minutes.
            if (time.contains(":00:00")) {
                // Formats as a 12-hour clock with a two-digit hour and the default locale's AM/PM
                // marker, uppercased; a marker written with periods, such as "a.m.", becomes "AM".
                timeString = new SimpleDateFormat("hh a").format(dateObj).toUpperCase().replaceAll("A.M.", "AM").replaceAll("P.M.", "PM");
            } else {
                timeString = new SimpleDateFormat("hh:mm a").format(dateObj).toUpperCase().replaceAll("A.M.", "AM").replaceAll("P.M.", "PM");
            }
        } catch (final ParseException e) {
            e.printStackTrace();
            timeString = "N/A";
        }
        return timeString;
    }
}
