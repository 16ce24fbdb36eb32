package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for BottomBar's tab (com.roughike.bottombar), which no registry serves here: one tab of
 * a BottomBar, showing its title. A tab that is not selected is drawn faded. A badge count above
 * zero is drawn as a red disc with the number at the top corner.
 */
public class BottomBarTab extends TextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeCount;

    BottomBarTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        badgePaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        badgePaint.setTextAlign(Paint.Align.CENTER);
        setAlpha(0.6f);
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : 0.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeCount <= 0)
            return;
        float radius = badgePaint.getTextSize();
        float cx = getWidth() - radius - 2;
        float cy = radius + 2;
        badgePaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawCircle(cx, cy, radius, badgePaint);
        badgePaint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(badgeCount), cx, cy - (badgePaint.ascent() + badgePaint.descent()) / 2, badgePaint);
    }
}
