/*
 * Binds the five view fields of HomeScreenFragmentActivity to views looked up by id under a root
 * view, and clears them again in unbind. Each lookup must find a view of the stated type, or
 * ButterKnife fails with the quoted field name in its message.
 */
package com.evvovik.baseviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovik.R;

public class HomeScreenFragmentActivity_ViewBinding implements Unbinder {
    private HomeScreenFragmentActivity target;

    @UiThread
    public HomeScreenFragmentActivity_ViewBinding(HomeScreenFragmentActivity target) {
        // Uses the window decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeScreenFragmentActivity_ViewBinding(HomeScreenFragmentActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_DrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.activity_main_navigation_view, "field 'mNavigationView'", NavigationView.class);
        target.container1 = Utils.findRequiredViewAsType(source, R.id.container, "field 'container1'", FrameLayout.class);
        target.container2 = Utils.findRequiredViewAsType(source, R.id.container2, "field 'container2'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeScreenFragmentActivity target = this.target;
        // Unbinding works once: target is cleared first, so a second call throws instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mDrawerLayout = null;
        target.mNavigationView = null;
        target.container1 = null;
        target.container2 = null;
    }
}
