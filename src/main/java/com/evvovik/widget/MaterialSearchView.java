/*
 * A search field that overlays the toolbar: a single-line EditText fills this FrameLayout, which
 * starts hidden and is shown by showSearch and hidden by closeSearch. Visibility is the only
 * open/closed state, so isSearchOpen just reads it. Each edit to the text goes to the
 * OnQueryTextListener as onQueryTextChange. The keyboard's editor action submits the query through
 * onQueryTextSubmit, and showing or closing the field notifies the SearchViewListener.
 */
package com.evvovik.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvovik.R;

/**
 * A search field laid over the toolbar. The keyboard's search action or enter submits the query
 * to the OnQueryTextListener; when the listener does not consume it, the field closes.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private EditText mSearchSrcTextView;
    private OnQueryTextListener mOnQueryChangeListener;
    private SearchViewListener mSearchViewListener;

    /**
     * Builds the field in code, so no layout resource is needed; the constructor with attributes
     * is the one layout inflation calls.
     */
    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setHint(R.string.search);
        // IME_ACTION_SEARCH makes the keyboard offer a search key, and that key arrives at the
        // editor-action listener below.
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchSrcTextView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mSearchSrcTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String query = mSearchSrcTextView.getText().toString();
                // An empty query does nothing and leaves the field open. A non-empty one closes
                // the field unless a listener returns true from onQueryTextSubmit, so with no
                // listener set, any non-empty submit closes it.
                if (query.length() > 0 && (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query))) {
                    closeSearch();
                }
                // Returns true for every action id and for empty text, so the keyboard's default
                // handling of the action never runs.
                return true;
            }
        });
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener may be unset or set at any time; without this check the first
                // keystroke would throw.
                if (mOnQueryChangeListener != null) {
                    mOnQueryChangeListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts hidden, so isSearchOpen is false until showSearch is called.
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        // Focus moves into the field as it appears, so typing goes straight to the query.
        mSearchSrcTextView.requestFocus();
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        setVisibility(GONE);
        // Drops focus as the field hides, so the hidden EditText no longer takes key input.
        mSearchSrcTextView.clearFocus();
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }
    }
}
