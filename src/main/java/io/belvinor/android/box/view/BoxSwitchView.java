package io.belvinor.android.box.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lyric.BoxSwitchListener;

/**
 * The app's on/off switch: a rounded track with a round thumb. A tap flips it and reports the new
 * state to the listener; setting the state from code does not report. Its height follows its
 * width by the ratio aspect.
 */
public class BoxSwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private float ratioAspect = 0.68f;
    private int thumbActiveColor = 0xFFFFFFFF;
    private int thumbInactiveColor = 0xFFFFFFFF;
    private int trackActiveColor = 0xFF4CD964;
    private int trackInactiveColor = 0xFFE5E5E5;
    private int borderColor = 0xFFDDDDDD;
    private BoxSwitchListener onStateChangedListener;

    public BoxSwitchView(Context context) {
        this(context, null);
    }

    public BoxSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /** The same state under the bean name Kotlin callers write as `opened` (with setOpened). */
    public boolean getOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setChecked(boolean checked) {
        setOpened(checked);
    }

    public void setSwitchOn(boolean on) {
        setOpened(on);
    }

    public void setRatioAspect(float ratioAspect) {
        this.ratioAspect = ratioAspect;
        requestLayout();
    }

    public BoxSwitchListener getOnStateChangedListener() {
        return onStateChangedListener;
    }

    public void setOnStateChangedListener(BoxSwitchListener listener) {
        this.onStateChangedListener = listener;
    }

    public int getThumbActiveColor() {
        return thumbActiveColor;
    }

    public void setThumbActiveColor(int color) {
        thumbActiveColor = color;
    }

    public int getThumbInactiveColor() {
        return thumbInactiveColor;
    }

    public void setThumbInactiveColor(int color) {
        thumbInactiveColor = color;
    }

    /** The thumb colour when on. */
    public int getColorOn() {
        return thumbActiveColor;
    }

    public void setColorOn(int color) {
        thumbActiveColor = color;
    }

    /** The thumb colour when off. */
    public int getColorOff() {
        return thumbInactiveColor;
    }

    public void setColorOff(int color) {
        thumbInactiveColor = color;
    }

    public int getTrackActiveColor() {
        return trackActiveColor;
    }

    public void setTrackActiveColor(int color) {
        trackActiveColor = color;
    }

    public int getTrackInactiveColor() {
        return trackInactiveColor;
    }

    public void setTrackInactiveColor(int color) {
        trackInactiveColor = color;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (52 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, (int) (width * ratioAspect));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setOpened(!opened);
        if (onStateChangedListener != null) {
            if (opened) onStateChangedListener.onSwitchOn(this);
            else onStateChangedListener.onSwitchOff(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) return;
        float radius = h / 2f;
        float stroke = Math.max(1f, h / 30f);
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? trackActiveColor : trackInactiveColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (!opened) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(borderColor);
            rect.inset(stroke / 2f, stroke / 2f);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        float thumbRadius = radius - stroke * 2f;
        float cx = opened ? w - radius : radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? thumbActiveColor : thumbInactiveColor);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }
}
