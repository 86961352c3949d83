/*
 * Shows a truck's description and a circular logo image. newInstance stores the icon URL and
 * description in the arguments, and onActivityCreated reads them back after ButterKnife has bound
 * the views in onCreateView. The "com.bundle.icom" argument must be present, because its length is
 * read. An empty icon string falls back to the app icon drawable.
 */
package com.evvovik.baseviews.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evvovik.R;

public class TruckdetailDesribeFragment extends Fragment {
    @BindView(R.id.truck_image_view)
    ImageView restoImage;

    @BindView(R.id.desc)
    TextView desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.truck_detail_desc_location_row, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The "" prefix turns a missing "desc" argument into the text "null" instead of passing a
        // null reference.
        this.desc.setText("" + getArguments().getString("desc"));

        // A non-empty icon string is loaded as a URL; an empty one loads the bundled app icon
        // instead.
        if(getArguments().getString("com.bundle.icom").length() > 0) {
            Glide.with(this).load(getArguments().getString("com.bundle.icom")).
                    asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(restoImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Glide hands over the centre-cropped bitmap, which is wrapped in a
                            // rounded drawable set to circular so the image shows as a circle.
                            // This needs the fragment to still be attached, because it reads the
                            // activity's resources.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(TruckdetailDesribeFragment.this.getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            restoImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            Glide.with(this).load(R.drawable.icon_app).
                    asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(restoImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(TruckdetailDesribeFragment.this.getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            restoImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    // newInstance constructor for creating fragment with arguments
    public static TruckdetailDesribeFragment newInstance(String truckIcon, String desc) {
        TruckdetailDesribeFragment fragmentFirst = new TruckdetailDesribeFragment();
        Bundle args = new Bundle();
        args.putString("com.bundle.icom", truckIcon);
        args.putString("desc", desc);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
}
