/*
 * Shows cuisines as RecyclerView rows. Each row has the cuisine name in the app language and a
 * background colour that marks whether its cuisineId is in selectedList. The adapter only reads
 * the selection, never changes it, and the caller keeps the same list object. A change to that
 * list appears on screen once the rows are rebound.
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
import com.evvovik.communication.models.CuisineData;

import java.util.ArrayList;
import java.util.List;

public class FilterAdaptor extends RecyclerView.Adapter<FilterAdaptor.FilterViewHolder> {
    Context mContext;
    private List<CuisineData> horizontalList;
    /**
     * The empty list set here is replaced by the caller's list in the constructor.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    String language;

    public FilterAdaptor(List<CuisineData> horizontalList, ArrayList<String> selectedList, Context context) {
        this.horizontalList = horizontalList;
        this.selectedList = selectedList;
        this.mContext = context;
        // Read once; "en" shows cuisineName, and any other value shows arablicName.
        language = context.getResources().getString(R.string.language);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params fit the RecyclerView, but not attached,
        // because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_row, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {

        if (language.equals("en")){
            holder.txtView.setText(horizontalList.get(position).cuisineName);
        }else {
            holder.txtView.setText(horizontalList.get(position).arablicName);
        }

        // Example: with selectedList ["3"], the row whose cuisineId is "3" gets selctor_option and
        // every other row gets main_text_color. The membership check uses equals.
        if (selectedList.contains(horizontalList.get(position).cuisineId))
            holder.base.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selctor_option));
        else
            holder.base.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_text_color));

        holder.txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return horizontalList.size();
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
