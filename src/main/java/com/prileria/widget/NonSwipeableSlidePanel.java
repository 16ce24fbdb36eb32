/*
 * SlidingPaneLayout with the three usual constructors and both touch hooks returning false, so its
 * drag detection never sees a gesture.
 */
package com.prileria.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A sliding pane that ignores drags: only openPane and closePane move it.
 */
public class NonSwipeableSlidePanel extends SlidingPaneLayout {

    public NonSwipeableSlidePanel(Context context) {
        super(context);
    }

    public NonSwipeableSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSwipeableSlidePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches on the panes' child views working.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming nothing lets touches that reach the layout itself pass back to its parent.
        return false;
    }
}
