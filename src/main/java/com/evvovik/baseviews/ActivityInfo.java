/*
 * Shows one static text page, chosen by the "info" string extra: about us, privacy policy or
 * terms. The toolbar has a back arrow. The language resource decides which of two string sets
 * fills the title and the body. Up navigation only finishes the activity, which returns to
 * whatever started it.
 */
package com.evvovik.baseviews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.R;

public class ActivityInfo extends AppCompatActivity {

    @BindView(R.id.info_txt)
    TextView infoTextView;

    @BindView(R.id.info_title_txt)
    TextView infoTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        toolbarStatusBar();

        // The extra is compared against "as" (about us), "pp" (privacy) and "tc" (terms); a value
        // that matches none leaves both text views as the layout set them. For each match, a
        // language resource of exactly "en" selects the plain resources, and any other value
        // selects the alternate ones, such as ass and nav_about_uss.
        if (getIntent().getExtras().getString("info").equals("as")) {
           if(getResources().getString(R.string.language).equals("en")){
               infoTextView.setText(getApplicationContext().getResources().getString(R.string.as));
               infoTitle.setText(getApplicationContext().getResources().getString(R.string.nav_about_us));
           }else{
               infoTextView.setText(getApplicationContext().getResources().getString(R.string.ass));
               infoTitle.setText(getApplicationContext().getResources().getString(R.string.nav_about_uss));
           }
        }
        else if (getIntent().getExtras().getString("info").equals("pp")) {
            if(getResources().getString(R.string.language).equals("en")){
                infoTextView.setText(getApplicationContext().getResources().getString(R.string.pp));
                infoTitle.setText(getApplicationContext().getResources().getString(R.string.nav_privacy));
            }else{
                infoTextView.setText(getApplicationContext().getResources().getString(R.string.ppp));
                infoTitle.setText(getApplicationContext().getResources().getString(R.string.nav_privacyy));
            }
        }
        else if (getIntent().getExtras().getString("info").equals("tc")) {
            if(getResources().getString(R.string.language).equals("en")){
                infoTitle.setText(getApplicationContext().getResources().getString(R.string.nav_terms));
                infoTextView.setText(getApplicationContext().getResources().getString(R.string.tc));

            }else{
                infoTitle.setText(getApplicationContext().getResources().getString(R.string.nav_termss));
                infoTextView.setText(getApplicationContext().getResources().getString(R.string.tcc));

            }
        }
    }

    /**
     * Enables the home arrow and hides the action bar title, since the page title is shown in
     * infoTitle instead. It must run after ButterKnife.bind so that toolbar is already set.
     */
    public void toolbarStatusBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home returns true after finish so the event counts as handled; other items take the
        // default handling.
        boolean returnStatement = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                returnStatement = true;
                break;
            default:
                returnStatement = super.onOptionsItemSelected(item);
                break;
        }
        return returnStatement;
    }
}
