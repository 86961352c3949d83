/*
 * Shows a list of filter names in a RecyclerView and tints each row by whether its name is also in
 * a second, selected list. The adapter keeps the two lists it is given and inflates filter_row for
 * each new holder. On each bind it sets the row's text and background colour. FilterViewHolder
 * fills its view fields through ButterKnife.
 */
package com.evvovik.baseviews.adaptor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.R;

import java.util.ArrayList;

public class MoreFilterAdaptor extends RecyclerView.Adapter<MoreFilterAdaptor.FilterViewHolder> {

    Context mContext;
    private ArrayList<String> filterList = new ArrayList<>();
    private ArrayList<String> selectedList = new ArrayList<>();

    /**
     * Both lists are kept by reference, not copied, so later changes to them show on the next bind
     * once the adapter is notified.
     */
    public MoreFilterAdaptor(ArrayList<String> filterList, ArrayList<String> selectedList, Context mContext) {
        this.selectedList = selectedList;
        this.mContext = mContext;
        this.filterList = filterList;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_row, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.txtView.setText(filterList.get(position));
        // Membership is tested with String.equals. If selectedList holds "Vegan", only the row
        // whose text is "Vegan" gets selctor_option, and every other row gets main_text_color.
        // Both branches set a colour, so a recycled holder never keeps the previous row's tint.
        if (selectedList.contains(filterList.get(position))) {
            holder.base.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selctor_option));
        } else {
            holder.base.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_text_color));
        }

        holder.txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_name_tv)
        public TextView txtView;
        @BindView(R.id.filter_layer_relative)
        public RelativeLayout base;

        public FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
