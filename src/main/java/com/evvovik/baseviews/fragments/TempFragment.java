/*
 * Builds no view (onCreateView returns null) and only posts MakeTempInvisible(false) on the main
 * event bus each time Android asks it for a view.
 */
package com.evvovik.baseviews.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovik.utils.MainEventBus;

public class TempFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Called ", "TEMPPPPPPPPPPP");
        MainEventBus.getInstance().post(new MakeTempInvisible(false));
        return null;
    }
}
