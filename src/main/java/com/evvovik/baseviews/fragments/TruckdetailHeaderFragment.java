/*
 * Shows a truck's circular logo and a tap target that opens directions to the truck. newInstance
 * stores the icon string and the coordinates in the arguments, and onActivityCreated reads them
 * after ButterKnife has bound the views. The logo is loaded as a centre-cropped bitmap and shown
 * through a circular RoundedBitmapDrawable, with the app icon used when the icon string is empty.
 * The "com.bundle.icom" argument must be present, because its length is read.
 */
package com.evvovik.baseviews.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evvovik.R;

public class TruckdetailHeaderFragment extends Fragment {
    @BindView(R.id.truck_image_view)
    ImageView restoImage;
    @BindView(R.id.go_to_location_layout)
    LinearLayout goToLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.truck_detail_headding_location_row, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty icon string selects the bundled app icon instead of a remote image.
        if(getArguments().getString("com.bundle.icom").length() > 0) {
            Glide.with(this).load(getArguments().getString("com.bundle.icom")).
                    asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(restoImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Wraps the loaded bitmap in a drawable with circular corners; the
                            // activity must still be attached to supply the resources.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(TruckdetailHeaderFragment.this.getActivity().getResources(), resource);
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
                                    RoundedBitmapDrawableFactory.create(TruckdetailHeaderFragment.this.getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            restoImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        goToLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a maps directions URL whose destination is "lat,lon". For example, lat
                // 12.5 and lon 77.6 give daddr=12.5,77.6. The intent then lets the system choose
                // an app that can view it.
                String directionsUrl = "http://maps.google.com/maps?daddr="+getArguments().getDouble("lat")+","+getArguments().getDouble("lon");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl));
                startActivity(intent);
            }
        });
    }

    // newInstance constructor for creating fragment with arguments
    public static TruckdetailHeaderFragment newInstance(String truckIcon, double lon, double lat) {
        TruckdetailHeaderFragment fragmentFirst = new TruckdetailHeaderFragment();
        Bundle args = new Bundle();
        args.putString("com.bundle.icom", truckIcon);
        args.putDouble("lat", lat);
        args.putDouble("lon", lon);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
}
