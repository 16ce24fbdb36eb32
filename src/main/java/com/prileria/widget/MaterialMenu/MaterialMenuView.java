/*
 * A clickable view that owns one MaterialMenuDrawable. It keeps the drawable's bounds equal to its
 * own size, draws it in onDraw and forwards setTransformationOffset so the icon can be animated
 * from outside.
 */
package com.prileria.widget.MaterialMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawer's burger/arrow button, drawn by a MaterialMenuDrawable.
 */
public class MaterialMenuView extends View {
    private final MaterialMenuDrawable drawable;

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke converted to pixels, e.g. 6 px at density 2.0.
        drawable = new MaterialMenuDrawable(Color.WHITE, 3 * getResources().getDisplayMetrics().density);
        // With this callback and verifyDrawable accepting the drawable, its invalidateSelf after
        // an offset change redraws this view.
        drawable.setCallback(this);
        setClickable(true);
    }

    public void setTransformationOffset(MaterialMenuDrawable.AnimationState state, float value) {
        drawable.setTransformationOffset(state, value);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first layout the bounds are empty, and the drawable draws nothing visible.
        drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
