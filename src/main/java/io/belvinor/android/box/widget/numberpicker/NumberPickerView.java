package io.belvinor.android.box.widget.numberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.widget.picker.NumberPickerHandler;

/**
 * A vertical wheel of text values (the app's copy of a NumberPickerView): the picked row sits in the
 * middle, dragging or flinging moves the list and it then snaps to the nearest row. Values run from
 * minValue (0) to maxValue = minValue + displayedValues.length - 1. NumberPickerHandler drives the
 * snap (mode 0, on a background looper that polls the scroller) and reports the picked value on the
 * main thread (mode 1).
 */
public class NumberPickerView extends View {

    /** Called with the old and new value when a scroll stops on another row. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    /** Called with 0 (idle) or 1 (scrolling) when the scroll state changes. */
    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    private static final int MSG_SLIDE = 1;
    private static final int SHOWN_COUNT = 3;

    public final Scroller scroller;
    /** 0 idle, 1 scrolling. */
    public int scrollState = 0;
    /** Offset of the list against the row grid, in (-itemHeight, 0]. */
    public int itemOffsetY = 0;
    public int itemHeight = 0;
    /** Scroll position: the picked row's index times itemHeight once the list has settled. */
    public int currentScrollY = 0;
    /** Index of the last picked row. */
    public int previousPickedIndex = 0;
    /** Value changes are reported on the main thread (valueChangeHandler). */
    public boolean useValueChangeHandler = true;
    public NumberPickerHandler slideHandler;
    public final NumberPickerHandler valueChangeHandler;

    private HandlerThread slideThread;
    private String[] displayedValues = new String[0];
    private int minValue = 0;
    private int maxValue = -1;
    private OnValueChangeListener onValueChangeListener;
    private OnScrollListener onScrollListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColorNormal = 0xFF333333;
    private int textColorSelected = 0xFFF56313;
    private int dividerColor = 0xFFF56313;
    private float textSizeNormal;
    private float textSizeSelected;
    private final int itemPaddingVertical;
    private final int itemPaddingHorizontal;

    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private int downScrollY;
    private boolean dragging;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 8;
        textSizeNormal = sp(14);
        textSizeSelected = sp(16);
        itemPaddingVertical = (int) dp(8);
        itemPaddingHorizontal = (int) dp(8);
        paint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(dp(1));
        valueChangeHandler = new NumberPickerHandler(this);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void startSlideThread() {
        if (slideThread != null && slideThread.isAlive()) {
            return;
        }
        slideThread = new HandlerThread("NumberPickerView-slide");
        slideThread.start();
        slideHandler = new NumberPickerHandler(this, slideThread.getLooper());
    }

    /** A message for NumberPickerHandler: what 1 polls the slide, 2 reports old/new index with token obj. */
    public static Message createMessage(int what, int arg1, int arg2, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        return message;
    }

    /**
     * Reports the move from oldIndex to newIndex: previousPickedIndex becomes newIndex, and the
     * listener hears of it when the index changed and token is not Boolean.FALSE.
     */
    public static void dispatchValueChange(NumberPickerView view, int oldIndex, int newIndex, Object token) {
        view.onScrollStateChange(0);
        view.previousPickedIndex = newIndex;
        boolean respond = !(token instanceof Boolean) || (Boolean) token;
        if (respond && oldIndex != newIndex && view.onValueChangeListener != null) {
            view.onValueChangeListener.onValueChange(view, oldIndex + view.minValue, newIndex + view.minValue);
        }
    }

    public void onScrollStateChange(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChange(this, state);
        }
    }

    /** The row index that sits in the middle at scroll position scrollY, kept inside the rows. */
    public int getIndexByScrollY(int scrollY) {
        if (itemHeight <= 0 || displayedValues.length == 0) {
            return 0;
        }
        int index = (scrollY + itemHeight / 2) / itemHeight;
        if (scrollY < 0) {
            index = 0;
        }
        return Math.max(0, Math.min(displayedValues.length - 1, index));
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /**
     * Shows these values; maxValue follows their count and the picked row is kept where it still
     * exists, else it moves to the last row. The listener is not called.
     */
    public void updateDisplayedValues(String[] newDisplayedValues) {
        stopScrolling();
        displayedValues = newDisplayedValues == null ? new String[0] : newDisplayedValues;
        maxValue = minValue + displayedValues.length - 1;
        int index = Math.max(0, Math.min(previousPickedIndex, displayedValues.length - 1));
        moveToIndex(index);
        requestLayout();
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getValue() {
        return previousPickedIndex + minValue;
    }

    /** Picks value without calling the listener; a value outside minValue..maxValue throws. */
    public void setValue(int value) {
        if (value < minValue || value > maxValue) {
            throw new IllegalArgumentException("value " + value + " is out of [" + minValue + ", " + maxValue + "]");
        }
        stopScrolling();
        moveToIndex(value - minValue);
        invalidate();
    }

    /** The text of the picked row, or null when there are no rows. */
    public String getContentByCurrValue() {
        return displayedValues.length == 0 ? null : displayedValues[previousPickedIndex];
    }

    public void setNormalTextColor(int color) {
        textColorNormal = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        textColorSelected = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private void moveToIndex(int index) {
        previousPickedIndex = index;
        currentScrollY = index * itemHeight;
        itemOffsetY = 0;
    }

    private void stopScrolling() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        if (slideHandler != null) {
            slideHandler.removeMessages(MSG_SLIDE);
        }
        onScrollStateChange(0);
    }

    private int maxScrollY() {
        return Math.max(0, (displayedValues.length - 1) * itemHeight);
    }

    private void moveScrollY(int scrollY) {
        currentScrollY = scrollY;
        itemOffsetY = itemHeight <= 0 ? 0 : -(((scrollY % itemHeight) + itemHeight) % itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSizeSelected);
        float maxWidth = 0;
        for (String value : displayedValues) {
            if (value != null) {
                maxWidth = Math.max(maxWidth, paint.measureText(value));
            }
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int rowHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * itemPaddingVertical;
        int wantedWidth = (int) Math.ceil(maxWidth) + 2 * itemPaddingHorizontal + getPaddingLeft() + getPaddingRight();
        int wantedHeight = rowHeight * SHOWN_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / SHOWN_COUNT);
        moveToIndex(previousPickedIndex);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSlideThread();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScrolling();
        if (slideThread != null) {
            slideThread.quit();
            slideThread = null;
        }
    }

    @Override
    public void computeScroll() {
        if (itemHeight > 0 && scroller.computeScrollOffset()) {
            moveScrollY(Math.max(0, Math.min(maxScrollY(), scroller.getCurrY())));
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || displayedValues.length == 0 || itemHeight <= 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downScrollY = currentScrollY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = downY - event.getY();
                if (!dragging && Math.abs(distance) > touchSlop) {
                    dragging = true;
                    onScrollStateChange(1);
                }
                if (dragging) {
                    moveScrollY(Math.max(0, Math.min(maxScrollY(), downScrollY + (int) distance)));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, currentScrollY, 0, -velocity, 0, 0, 0, maxScrollY());
                    onScrollStateChange(1);
                } else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle row moves one row that way.
                    float middle = getPaddingTop() + itemHeight * (SHOWN_COUNT / 2f);
                    int step = event.getY() < middle - itemHeight / 2f ? -1 : event.getY() > middle + itemHeight / 2f ? 1 : 0;
                    int target = Math.max(0, Math.min(displayedValues.length - 1, previousPickedIndex + step));
                    if (target != previousPickedIndex) {
                        scroller.startScroll(0, currentScrollY, 0, target * itemHeight - currentScrollY, 300);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                invalidate();
                if (slideHandler != null) {
                    slideHandler.sendMessageDelayed(createMessage(MSG_SLIDE, 0, 0, null), 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight <= 0 || displayedValues.length == 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float middleTop = getPaddingTop() + itemHeight * (SHOWN_COUNT / 2);
        int first = currentScrollY / itemHeight - SHOWN_COUNT / 2 - 1;
        for (int index = Math.max(0, first); index <= first + SHOWN_COUNT + 2 && index < displayedValues.length; index++) {
            float top = middleTop + index * itemHeight - currentScrollY;
            // 0 in the middle row, 1 one row away.
            float distance = Math.min(1f, Math.abs(top - middleTop) / itemHeight);
            paint.setTextSize(textSizeSelected + (textSizeNormal - textSizeSelected) * distance);
            paint.setColor(distance < 0.5f ? textColorSelected : textColorNormal);
            paint.setAlpha((int) (255 * (1f - 0.5f * Math.min(1f, Math.abs(top - middleTop) / (itemHeight * 2f)))));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = top + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            String text = displayedValues[index];
            canvas.drawText(text == null ? "" : text, centerX, baseline, paint);
        }
        if (dividerColor != 0) {
            dividerPaint.setColor(dividerColor);
            canvas.drawLine(getPaddingLeft(), middleTop, getWidth() - getPaddingRight(), middleTop, dividerPaint);
            canvas.drawLine(getPaddingLeft(), middleTop + itemHeight, getWidth() - getPaddingRight(), middleTop + itemHeight, dividerPaint);
        }
    }
}
