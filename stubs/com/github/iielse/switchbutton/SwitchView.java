package com.github.iielse.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.switches.SwitchStateListener;

/**
 * Stand-in for SwitchButton's SwitchView (iielse/switchbutton, a JitPack-only library): an on/off
 * switch drawn as a rounded track with a sliding thumb. A tap asks the state listener to switch on or
 * off (the listener then calls setOpened); with no listener the tap toggles the switch itself.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private float position;
    private ValueAnimator animator;
    private SwitchStateListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        if (this.opened == opened) {
            return;
        }
        this.opened = opened;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(position, opened ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            position = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setOnStateChangedListener(SwitchStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            if (opened) {
                listener.onUnchecked(this);
            } else {
                listener.onChecked(this);
            }
        } else {
            setOpened(!opened);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (52 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        rect.set(left, top, right, bottom);
        int off = 0xFFE5E5E5;
        int on = 0xFF4EBB7F;
        paint.setColor(blend(off, on, position));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        float radius = h / 2 - h * 0.08f;
        float cx = left + h / 2 + (right - left - h) * position;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, top + h / 2, radius, paint);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * f);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * f);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * f);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
