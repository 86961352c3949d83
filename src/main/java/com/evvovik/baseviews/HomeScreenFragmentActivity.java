/*
 * Main screen: a navigation drawer over two stacked containers, where container holds the home
 * pager and container2 holds a TempFragment placeholder or the favourites or offers fragment.
 * Drawer choices either swap container2 through fragment transactions with at most one back stack
 * entry, or start the language, info and search activities. Otto events through MainEventBus,
 * which this activity joins in onResume and leaves in onDestroy, decide which container is visible
 * (MakeTempInvisible) and close the screen (RestartMain). Fragments report themselves into a
 * static listener registry keyed by position.
 */
package com.evvovik.baseviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.evvovik.R;
import com.evvovik.baseviews.fragments.FavFragment;
import com.evvovik.baseviews.fragments.HomePagerFragment;
import com.evvovik.baseviews.fragments.MakeTempInvisible;
import com.evvovik.baseviews.fragments.OfferFragment;
import com.evvovik.baseviews.fragments.TempFragment;
import com.evvovik.tools.ScrollableFragmentListener;
import com.evvovik.tools.ScrollableListener;
import com.evvovik.utils.MainEventBus;

public class HomeScreenFragmentActivity extends BaseActivity implements
        ScrollableFragmentListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.main_activity_DrawerLayout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.activity_main_navigation_view)
    public NavigationView mNavigationView;

    @BindView(R.id.container)
    FrameLayout container1;

    @BindView(R.id.container2)
    FrameLayout container2;

    /**
     * Static, so every instance of the activity shares it and it outlives each one; the attach and
     * detach callbacks keep it in step with the fragments, and a put at a position already held
     * replaces the earlier listener.
     */
    public static SparseArrayCompat<ScrollableListener> mScrollableListenerArrays = new SparseArrayCompat<ScrollableListener>();

    /**
     * Tag for the home pager in container; onCreate uses it to find an instance that was already
     * restored.
     */
    public static final String FRAGMENT_MAIN = "FRAGMENT_MAIN";

    public static final String FRAGMENT_MAIN_TWO = "FRAGMENT_MAIN_TWO";

    private static final int sDELAY_MILLIS = 250;

    /**
     * Bundle key under which onSaveInstanceState stores the action bar title and restoreState
     * reads it back.
     */
    private static final String sKEY_ACTIONBAR_TITLE = "actionBarTitle";

    private Context mContext;

    Fragment homeFragment;

    /**
     * True while container2 shows its placeholder; favourites and offers set it false, and the
     * Home drawer item pops the back stack only while it is false.
     */
    public boolean isHome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        ButterKnife.bind(this);
        init(savedInstanceState);
        // After recreation the fragment manager has already restored the pager under this tag, so
        // reusing it avoids a second HomePagerFragment in container; this is also the fragment
        // that receives request code 1 in onActivityResult.
        homeFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_MAIN);
        if (homeFragment == null) {
            homeFragment = new HomePagerFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, homeFragment, FRAGMENT_MAIN)
                    .commit();
        }
        // container2 gets a fresh TempFragment on every creation, including recreation, which
        // first drops a restored favourites or offers entry so that the screen is home again.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container2, new TempFragment(), FRAGMENT_MAIN_TWO)
                .commit();

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does it pop the back
        // stack or finish the activity.
        if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
            mDrawerLayout.closeDrawer(mNavigationView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentAttached(ScrollableListener listener, int position) {
        mScrollableListenerArrays.put(position, listener);
    }

    @Override
    public void onFragmentDetached(ScrollableListener listener, int position) {
        mScrollableListenerArrays.remove(position);
    }

    public SparseArrayCompat<ScrollableListener> getScrollableListeners() {
        return mScrollableListenerArrays;
    }

    private void init(@Nullable Bundle savedInstanceState) {
        // Order matters: setUpToolbar installs the support action bar before restoreState, whose
        // setToolbarTitle does nothing while getSupportActionBar is null. The views must already
        // be bound, so init runs after ButterKnife.bind.
        bindResources();
        setUpToolbar();
        setUpDrawer();
        restoreState(savedInstanceState);
    }

    private void bindResources() {
        mContext = this;
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up indicator becomes a menu icon; its clicks arrive in onOptionsItemSelected as
            // android.R.id.home and open the drawer.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setUpDrawer() {
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                switch (menuItem.getItemId()) {
                    case R.id.navigation_view_item_home:
                        menuItem.setChecked(true);
                        // Worked case: from home, choosing favourites pushes one entry (count 1).
                        // Choosing offers next replaces container2 without a new entry (still 1).
                        // Home then pops that single entry, and isHome turns true again. While
                        // already home, the guard skips the pop.
                        if (!isHome) {
                            getSupportFragmentManager().popBackStackImmediate();
                            isHome = true;
                        }

                        break;
                    case R.id.navigation_view_item_favourites:
                        isHome = false;
                        // Coming from home, container2 is reset and favourites is pushed onto the
                        // back stack. Coming from offers or favourites, favourites replaces it
                        // without a new entry, so one pop still reaches home.
                        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container2,
                                            new TempFragment(),
                                            FRAGMENT_MAIN_TWO)
                                    .commit();
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container2,
                                            new FavFragment(),
                                            "FavFragment")
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container2,
                                            new FavFragment(),
                                            "FavFragment")
                                    .commit();

                        }
                        menuItem.setChecked(true);
                        break;
                    case R.id.navigation_view_item_offer:
                        isHome = false;
                        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container2,
                                            new TempFragment(),
                                            FRAGMENT_MAIN_TWO)
                                    .commit();
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container2,
                                            new OfferFragment(),
                                            "OfferFragment")
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container2,
                                            new OfferFragment(),
                                            "OfferFragment")
                                    .commit();

                        }
                        menuItem.setChecked(true);
                        break;
                    case R.id.navigation_view_item_language:
                        // Items that open another activity are unchecked, so the drawer keeps the
                        // current section highlighted.
                        menuItem.setChecked(false);
                        startActivity(new Intent(getApplicationContext(), LanguageSelectionActivity.class));
                        break;

                    case R.id.navigation_view_item_about_us:
                        menuItem.setChecked(false);
                        startActivity(new Intent(getApplicationContext(), ActivityInfo.class).putExtra("info", "as"));
                        break;

                    case R.id.navigation_view_item_privacy_policy:
                        menuItem.setChecked(false);
                        startActivity(new Intent(getApplicationContext(), ActivityInfo.class).putExtra("info", "pp"));
                        break;

                    case R.id.navigation_view_item_terms:
                        menuItem.setChecked(false);
                        startActivity(new Intent(getApplicationContext(), ActivityInfo.class).putExtra("info", "tc"));
                        break;
                }
                // Returning false tells NavigationView not to mark the item as selected itself;
                // the checked state comes only from the setChecked calls above.
                return false;
            }
        });
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        // A null bundle means a first launch, which goes to showDefaultFragment; on recreation the
        // title saved by onSaveInstanceState is set again.
        if (savedInstanceState == null) {
            showDefaultFragment();
        } else {
            setToolbarTitle((String) savedInstanceState.getCharSequence(sKEY_ACTIONBAR_TITLE));
        }
    }

    private void showDefaultFragment() {
    }

    private void replaceFragmentWithDelay(@NonNull Bundle bundle) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, sDELAY_MILLIS);
    }

    private void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }


    /**
     * Otto to  check whether it is home screen
     *
     * @param data
     */

    @Subscribe
    public void hide(MakeTempInvisible data) {
        // When visiblity is true, container2 comes to the front and the home container is hidden.
        // When it is false, container2 is hidden, the home pager shows and the Home drawer item is
        // checked again so the menu matches the screen. INVISIBLE rather than GONE keeps each
        // hidden container's space in the layout.
        if (data.visiblity) {
            container2.setVisibility(View.VISIBLE);
            container1.setVisibility(View.INVISIBLE);
        } else {
            container2.setVisibility(View.INVISIBLE);
            container1.setVisibility(View.VISIBLE);
            mNavigationView.getMenu().findItem(R.id.navigation_view_item_home).setChecked(true);
        }

    }

    private void setToolbarTitle(@StringRes int string) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(string);
        }
    }

    private String getToolbarTitle() {
        String toolbarTitle = "";
        if (getSupportActionBar() != null) {
            toolbarTitle = (String) getSupportActionBar().getTitle();
        } else {
            toolbarTitle = getString(R.string.app_name);
        }
        return toolbarTitle;
    }

    private void startActivityWithDelay(@NonNull final Class activity) {
        // Starts the activity after sDELAY_MILLIS using mContext from bindResources. The
        // no-argument Handler binds to the calling thread's looper, so the call must come from a
        // looper thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, activity));
            }
        }, sDELAY_MILLIS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts as true so that home and search count as handled; only the default branch takes
        // the superclass result.
        boolean returnStatement = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.action_search:
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
                break;

            default:
                returnStatement = super.onOptionsItemSelected(item);
                break;
        }
        return returnStatement;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence(sKEY_ACTIONBAR_TITLE, getToolbarTitle());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 1 is passed to the home pager fragment when one exists; every other code
        // takes the default handling.
        switch (requestCode) {
            case 1:
                if (homeFragment != null) {
                    homeFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume can run many times before onDestroy, so register may be called for an
            // instance that is already registered; any exception it throws is swallowed so the
            // screen keeps running.
            MainEventBus.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            MainEventBus.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void restart(RestartMain m) {
        finish();
    }
}
