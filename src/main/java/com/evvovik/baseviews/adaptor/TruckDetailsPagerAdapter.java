/*
 * Supplies the fragments shown in the truck header's ViewPager. Page 0 is a header fragment built
 * from the truck icon and coordinates, and any other position gets a description fragment built
 * from the icon and desc. getCount offers the second page only when desc is non-empty, and
 * getPageTitle returns an empty title for every page.
 */
package com.evvovik.baseviews.adaptor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvovik.baseviews.fragments.TruckdetailDesribeFragment;
import com.evvovik.baseviews.fragments.TruckdetailHeaderFragment;

public class TruckDetailsPagerAdapter extends FragmentPagerAdapter {
    public String desc, truckIcon;
    public double longitube, latitude;

    public TruckDetailsPagerAdapter(FragmentManager fm, String truckIcon, String desc, double longitube,
                                    double latitude) {
        super(fm);
        this.truckIcon = truckIcon;
        this.desc = desc;
        this.longitube = longitube;
        this.latitude = latitude;
    }

    @Override
    public Fragment getItem(int position) {
        return (position == 0) ? TruckdetailHeaderFragment.newInstance(truckIcon, longitube, latitude) :
                TruckdetailDesribeFragment.newInstance(truckIcon, desc);
    }

    @Override
    public int getCount() {
        // e.g. an empty desc gives one page, so the description fragment is never requested.
        return (desc.length() > 0) ? 2 : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
