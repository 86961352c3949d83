package com.evvovik.baseviews.fragments;

/**
 * The home pager under the name its view binding gives; it shows the same page.
 */
public class HomePagerFragmentMulti extends HomePagerFragment {
}
