/*
 * Keeps the host's page registry in step with the fragment's attachment: attach adds this page
 * under its index, and detach removes it under the same index.
 */
package com.evvovik.baseviews.fragments;

import android.content.Context;

import com.evvovik.tools.ScrollableFragmentListener;
import com.evvovik.tools.ScrollableListener;

/**
 * A page of a pager. While attached, it is registered with its host's ScrollableFragmentListener
 * under its "BaseFragment.BUNDLE_FRAGMENT_INDEX" argument.
 */
public abstract class BaseViewPagerFragment extends BaseFragment implements ScrollableListener {

    private ScrollableFragmentListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the listener leave mListener null, and detach then does
        // nothing.
        if (context instanceof ScrollableFragmentListener) {
            mListener = (ScrollableFragmentListener) context;
            // Arguments must be set; a missing index key reads as 0.
            mListener.onFragmentAttached(this, getArguments().getInt("BaseFragment.BUNDLE_FRAGMENT_INDEX"));
        }
    }

    @Override
    public void onDetach() {
        if (mListener != null) {
            mListener.onFragmentDetached(this, getArguments().getInt("BaseFragment.BUNDLE_FRAGMENT_INDEX"));
            mListener = null;
        }
        super.onDetach();
    }
}
