package io.github.krtkush.lineartimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for LinearTimerView (io.github.krtkush.lineartimer), which no registry serves here: a
 * grey bar that a LinearTimer fills in orange, from its start side, as its time passes.
 */
public class LinearTimerView extends View {

    private final Paint paint = new Paint();
    private float elapsed;

    public LinearTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The part of the time that has passed, 0 to 1. */
    void setElapsed(float elapsed) {
        this.elapsed = elapsed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(0xFF, 0x6D, 0x00));
        float filled = elapsed * getWidth();
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL)
            canvas.drawRect(getWidth() - filled, 0, getWidth(), getHeight(), paint);
        else
            canvas.drawRect(0, 0, filled, getHeight(), paint);
    }
}
