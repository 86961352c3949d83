package com.evvovik.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.evvovik.R;

/**
 * The heart on a truck row: a filled heart for a favourite, an empty one otherwise.
 */
public class MaterialFavoriteButton extends AppCompatImageView {

    public MaterialFavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFavorite(false);
    }

    public void setFavorite(boolean favorite) {
        setImageResource(favorite ? R.drawable.ic_favorite_white_36pt : R.drawable.ic_favorite_border_white_36pt);
    }
}
