/*
 * Displays a RecyclerView of OffersData entries, each row showing a title, a description and an
 * image. The language string resource, read once in the constructor, decides whether the English
 * or the Arabic fields are shown. Glide loads each entry's image into its row and shows a
 * placeholder until the image arrives.
 */
package com.evvovik.baseviews.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvovik.R;
import com.evvovik.communication.models.OffersData;

import java.util.ArrayList;

public class OfferListAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    String language;
    private ArrayList<OffersData> offerListData;

    public OfferListAdaptor(Context mContext, ArrayList<OffersData> offerListData) {

        this.mContext = mContext;
        this.offerListData = offerListData;

        // This is read once, so the language stays fixed for the adapter's lifetime. Any value
        // other than "en" selects the Arabic title and description.
        language = mContext.getResources().getString(R.string.language);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_list_row, parent, false);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainholder, int position) {
        // onCreateViewHolder only ever returns a DataViewHolder, so this check passes for every
        // row the adapter creates.
        if (mainholder instanceof DataViewHolder) {
            final DataViewHolder viewHolder = (DataViewHolder) mainholder;
            viewHolder.offerTextView.setText(language.equals("en") ? offerListData.get(position).title : offerListData.get(position).arabicTitle);
            viewHolder.detailTextView.setText(language.equals("en") ? offerListData.get(position).description : offerListData.get(position).arabicDescription);

            // Glide cancels any request still pending on this ImageView before starting this one,
            // so a recycled row does not end up showing the previous entry's image.
            Glide.with(mContext).load(offerListData.get(position).image).placeholder(R.drawable.placeholder).into(viewHolder.offerImageView);
        }
    }

    @Override
    public int getItemCount() {
        return offerListData.size();
    }


    public class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_tv)
        public TextView offerTextView;
        @BindView(R.id.offer_detail_tv)
        public TextView detailTextView;
        @BindView(R.id.offer_image)
        public ImageView offerImageView;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
