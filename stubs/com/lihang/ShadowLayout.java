package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ShadowLayout (lihangleo2/ShadowLayout, a JitPack-only library): a frame that draws a
 * soft shadow and a rounded white background behind its children, leaving room for the shadow
 * around them.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        shadowRadius = 5 * density;
        cornerRadius = 8 * density;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(0xFFFFFFFF);
        paint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, 0x2A000000);
        int pad = (int) shadowRadius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
