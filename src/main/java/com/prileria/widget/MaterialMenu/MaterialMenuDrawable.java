package com.prileria.widget.MaterialMenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The drawer button's icon: three bars (burger) that turn into an arrow as the transformation
 * offset goes from 0 to 1, and back as it goes on to 2.
 */
public class MaterialMenuDrawable extends Drawable {

    public enum AnimationState {
        BURGER_ARROW
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offset;

    public MaterialMenuDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the offset, 0 to 2, within the given animation.
     */
    public void setTransformationOffset(AnimationState state, float value) {
        offset = Math.max(0, Math.min(2, value));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float ratio = offset <= 1 ? offset : 2 - offset;
        float w = b.width() * 0.6f;
        float left = b.left + (b.width() - w) / 2;
        float right = left + w;
        float cy = b.exactCenterY();
        float gap = b.height() * 0.2f;
        // The outer bars swing their left ends onto the middle bar's left end, the arrow's tip.
        canvas.drawLine(left, cy, right, cy, paint);
        float outerRight = right - ratio * w * 0.4f;
        canvas.drawLine(left, cy - gap + ratio * gap, outerRight, cy - gap - ratio * gap * 0.2f, paint);
        canvas.drawLine(left, cy + gap - ratio * gap, outerRight, cy + gap + ratio * gap * 0.2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
