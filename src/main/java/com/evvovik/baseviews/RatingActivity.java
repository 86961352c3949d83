/*
 * Lets the user pick one of five smiley ratings, enter a name and an email, and send the rating
 * through AppPresenterImpl. The chosen index lives in currentSmiley (0 angry, 1 sad, 2 ok, 3 fine,
 * 4 cool). The five click listeners write it, and submit reads it. Only one smiley holds the
 * shared zoom animation at a time, and the status text follows the choice. The result comes back
 * through the overridden getRatingData and onFail callbacks, which dismiss the progress dialog
 * shown by submit.
 */
package com.evvovik.baseviews;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovik.R;
import com.evvovik.communication.models.RatingRequest;
import com.evvovik.communication.models.RatingResponse;
import com.evvovik.presenter.AppPresenterImpl;

public class RatingActivity extends BaseActivity {

    @BindView(R.id.smiley_four)
    ImageView imageSmileyFine;
    @BindView(R.id.smiley_one)
    ImageView imageSmileyAngry;
    @BindView(R.id.smiley_three)
    ImageView imageSmileyOk;
    @BindView(R.id.smiley_five)
    ImageView imageSmileyCool;
    @BindView(R.id.smiley_two)
    ImageView imageSmileySad;

    @BindView(R.id.email)
    EditText emailEdittext;

    @BindView(R.id.name)
    EditText nameEdittext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tx)
    TextView status;

    Animation animate; //animator instance for animation

    ProgressDialog progress;
    /**
     * Starts at 4 to match the cool smiley that onCreate animates first. submit sends this value
     * plus one, so an untouched screen submits a score of 5.
     */
    int currentSmiley=4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rating);
        ButterKnife.bind(this);

        // One Animation instance is shared by all five smileys. Starting it on the tapped view and
        // clearing it on the others moves the highlight.
        animate = AnimationUtils.loadAnimation(RatingActivity.this,R.anim.zoomin);

        // Fill-after keeps the zoomed scale once the animation ends, so the chosen smiley stays
        // enlarged until clearAnimation resets it.
        animate.setFillAfter(true);

        toolbarStatusBar();

        // The dialog is created once and reused. The result callbacks check isShowing before
        // dismissing it.
        progress = new ProgressDialog(this);

        progress.setMessage(getString(R.string.addinrate));

        // The initial highlight and status text must agree with the starting currentSmiley value
        // of 4.
        imageSmileyCool.startAnimation(animate);
        status.setText(R.string.cool);

        // Each listener follows the same pattern: it sets its own index, zooms its own view,
        // clears the other four and updates the status text. The inequality guard skips the
        // restart when the already-selected smiley is tapped again.
        imageSmileyFine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentSmiley!= 3) {
                    currentSmiley= 3;

                    imageSmileyFine.startAnimation(animate);
                    imageSmileySad.clearAnimation();
                    imageSmileyCool.clearAnimation();
                    imageSmileyAngry.clearAnimation();
                    imageSmileyOk.clearAnimation();
                    status.setText(R.string.happy);
                }
            }
        });


        imageSmileyAngry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentSmiley!=0){
                    currentSmiley =0;

                    imageSmileyAngry.startAnimation(animate);
                    imageSmileySad.clearAnimation();
                    imageSmileyCool.clearAnimation();
                    imageSmileyFine.clearAnimation();
                    imageSmileyOk.clearAnimation();
                    status.setText(R.string.angry);
                }
            }
        });

        imageSmileyCool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentSmiley!=4){

                    currentSmiley =4;

                    imageSmileyCool.startAnimation(animate);
                    imageSmileySad.clearAnimation();
                    imageSmileyFine.clearAnimation();
                    imageSmileyAngry.clearAnimation();
                    imageSmileyOk .clearAnimation();
                    status.setText(R.string.cool);
                }


            }
        });

        imageSmileyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentSmiley!= 2){
                    currentSmiley = 2;

                    imageSmileyOk.startAnimation(animate);
                    imageSmileySad.clearAnimation();
                    imageSmileyCool.clearAnimation();
                    imageSmileyAngry.clearAnimation();
                    imageSmileyFine .clearAnimation();
                    status.setText(R.string.neutral);
                }

            }
        });

        imageSmileySad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(currentSmiley != 1){
                    currentSmiley= 1;
                    imageSmileySad.startAnimation(animate);
                    imageSmileyFine.clearAnimation();
                    imageSmileyCool.clearAnimation();
                    imageSmileyAngry.clearAnimation();
                    imageSmileyOk.clearAnimation();

                    status.setText(R.string.sad);
                }

            }
        });

    }

    public void toolbarStatusBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * The checks run in order: name non-empty, email non-empty, email well formed. Only the first
     * failing check shows its toast, and the request is sent only when all of them pass.
     */
    @OnClick(R.id.submit_brn)
    public void submit(View lv)
    {
        if(currentSmiley!=(-1)) {

            if (nameEdittext.getText().length() > 0) {
                if (emailEdittext.getText().toString().length()>0) {

                    if (isValidEmail(emailEdittext.getText().toString())) {

                        // The dialog is shown before the request so the callbacks can use
                        // isShowing to tell that a submission is pending.
                        progress.show();
                        // The score is one-based: choosing sad (index 1) sends 2. The target id
                        // comes from the launching intent's "id" string extra. A new presenter is
                        // built on every submit.
                        new AppPresenterImpl( this, getApplicationContext()).onRatingCalled(new RatingRequest(getIntent().getExtras().getString("id"), emailEdittext.getText().toString(), nameEdittext.getText().toString(), currentSmiley+1));

                    } else {

                        Toast.makeText(getApplicationContext(), R.string.email_str, Toast.LENGTH_LONG).show();
                    }

                } else {

                    Toast.makeText(getApplicationContext(), R.string.missing, Toast.LENGTH_LONG).show();

                }
            } else {

                Toast.makeText(getApplicationContext(), R.string.missing_name, Toast.LENGTH_LONG).show();

            }
        }else {

            Toast.makeText(getApplicationContext(), R.string.selctrate, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow simply closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final static boolean isValidEmail(CharSequence target)
    {
        if (target == null) {
            return false;
        } else{
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void getRatingData(RatingResponse ratingData) {
        super.getRatingData(ratingData);

        // Only this exact server message counts as success; any other message is a failure.
        if(ratingData.message.equals("Rating successfully added"))
        {
            try{
                // The close and the success toast happen only while the dialog is still showing.
                // If it was already dismissed, a success message does nothing here. Exceptions
                // thrown while dismissing are swallowed.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    finish();
                    Toast.makeText(getApplicationContext(), R.string.ratesucess, Toast.LENGTH_LONG).show();

                }
            }
            catch (Exception e){
            }
        }
        else onFail(ratingData.message);
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        try{
            // The screen finishes only if a submission was pending. The failure toast below is
            // shown in every case.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                finish();
            }
        }
        catch (Exception e){
        }

        Toast.makeText(getApplicationContext(), R.string.ratefail, Toast.LENGTH_LONG).show();

    }
}
