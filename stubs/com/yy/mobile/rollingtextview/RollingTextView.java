package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for RollingTextView (YvesCheung/RollingText, a JitPack-only library): a one-line text
 * whose changed characters roll vertically when the text is set, the old character sliding up and
 * out while the new one slides in from below, over the animation duration.
 */
public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence oldText = "";
    private CharSequence text = "";
    private long animationDuration = 750;
    private float progress = 1f;
    private ValueAnimator animator;
    private app.logging.CharGenerator charStrategy;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF000000);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setText(CharSequence newText) {
        CharSequence next = newText == null ? "" : newText;
        if (next.toString().contentEquals(text)) {
            return;
        }
        oldText = text;
        text = next;
        if (animator != null) {
            animator.cancel();
        }
        requestLayout();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        progress = 0f;
        animator.start();
    }

    /**
     * The strategy (the library's char order strategy, app.logging.CharGenerator here) gives each
     * changed column its scroll direction: SCROLL_UP slides the old character up and out (the
     * default), SCROLL_DOWN slides it down.
     */
    public void setCharStrategy(app.logging.CharGenerator strategy) {
        this.charStrategy = strategy;
        invalidate();
    }

    private boolean scrollsDown(String oldChar, String newChar) {
        if (charStrategy == null) {
            return false;
        }
        kotlin.Pair<java.util.List<Character>, app.charpool.Direction> order =
                charStrategy.generate(oldChar, newChar, 0, java.util.Collections.<Character>emptyList());
        return order.getSecond() == app.charpool.Direction.SCROLL_DOWN;
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private float widthOf(CharSequence s) {
        return paint.measureText(s, 0, s.length());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics m = paint.getFontMetrics();
        int width = (int) Math.ceil(Math.max(widthOf(text), widthOf(oldText))) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(m.bottom - m.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics m = paint.getFontMetrics();
        float lineHeight = m.bottom - m.top;
        float baseline = getPaddingTop() - m.top;
        int count = Math.max(text.length(), oldText.length());
        // Right-align the columns so the ones place stays put while digits are added or removed.
        int shiftNew = count - text.length();
        int shiftOld = count - oldText.length();
        float x = getPaddingLeft();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + lineHeight);
        for (int i = 0; i < count; i++) {
            int ni = i - shiftNew;
            int oi = i - shiftOld;
            String newChar = ni >= 0 ? String.valueOf(text.charAt(ni)) : "";
            String oldChar = oi >= 0 ? String.valueOf(oldText.charAt(oi)) : "";
            float newWidth = paint.measureText(newChar);
            float oldWidth = paint.measureText(oldChar);
            if (newChar.equals(oldChar) || progress >= 1f) {
                canvas.drawText(newChar, x, baseline, paint);
                x += newWidth;
                continue;
            }
            float offset = lineHeight * progress;
            if (scrollsDown(oldChar, newChar)) {
                canvas.drawText(oldChar, x, baseline + offset, paint);
                canvas.drawText(newChar, x, baseline - lineHeight + offset, paint);
            } else {
                canvas.drawText(oldChar, x, baseline - offset, paint);
                canvas.drawText(newChar, x, baseline + lineHeight - offset, paint);
            }
            x += oldWidth + (newWidth - oldWidth) * progress;
        }
        canvas.restore();
    }
}
