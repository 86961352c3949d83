package com.evvovik.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A radio button that a second tap unchecks again, leaving its group with none checked.
 */
public class ToggleAbleRadioButton extends AppCompatRadioButton {

    public ToggleAbleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        if (isChecked() && getParent() instanceof RadioGroup) {
            ((RadioGroup) getParent()).clearCheck();
        } else {
            setChecked(!isChecked());
        }
    }
}
