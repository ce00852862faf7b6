package com.iwdael.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for LoadingView (iwdael/loading, a JitPack-only port of AVLoadingIndicatorView): an animated
 * loading indicator. "BallPulseIndicator" draws three dots pulsing one after another; any other
 * indicator name draws a spinning arc. It animates while attached and visible.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String indicator = "BallPulseIndicator";
    private float phase;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setIndicator(String name) {
        this.indicator = name;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        if ("BallPulseIndicator".equals(indicator)) {
            float spacing = w / 24;
            float radius = (Math.min(w, h) - spacing * 2) / 6;
            for (int i = 0; i < 3; i++) {
                // Each dot shrinks and grows again, a third of a cycle after the one before it.
                float t = (phase + (2 - i) / 3f) % 1f;
                float scale = 0.3f + 0.7f * Math.abs(1f - 2f * t);
                float x = cx + (i - 1) * (radius * 2 + spacing);
                canvas.drawCircle(x, cy, radius * scale, paint);
            }
        } else {
            float stroke = Math.min(w, h) / 10;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            float r = Math.min(w, h) / 2 - stroke;
            arc.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(arc, phase * 360f, 270f, false, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
