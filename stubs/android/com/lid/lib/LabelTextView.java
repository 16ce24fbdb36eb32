package com.lid.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for LabelTextView (com.lid.lib), which no registry serves here: a text view that shows
 * a label, the label being its own text on the label's background colour.
 */
public class LabelTextView extends TextView {

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String text) {
        setText(text);
    }

    public void setLabelBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
