package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.FlingScrollTask;
import app.wheel.SmoothScrollTask;

/**
 * Stand-in for Android-PickerView's WheelView (contrarywind/Android-PickerView, not on any registry): a
 * vertical wheel of text items. Dragging moves it, a fling runs the app's FlingScrollTask, and on
 * release it settles on the nearest item with SmoothScrollTask; the settled index goes to the
 * OnItemSelectedListener. The tasks report through the handler: 1000 redraws, 2000 settles, 3000
 * announces the selection.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                settle();
            } else if (msg.what == 3000) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        }
    };
    private ScheduledFuture<?> future;
    private List<?> items = new ArrayList<>();
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean loop;
    private int initPosition;
    private int totalScrollY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new FlingScrollTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        invalidate();
    }

    /** Shows the adapter's items; the wheel keeps its position (callers clamp it). */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            list.add(adapter.getItem(i));
        }
        setItems(list);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    /** Whether the wheel wraps around from its last item to its first. */
    public boolean isLoop() {
        return loop;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        Paint.FontMetrics m = paint.getFontMetrics();
        return (m.bottom - m.top) * 1.6f;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        int count = items.size();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Stops a running fling or settle task. */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private void settle() {
        float itemHeight = getItemHeight();
        int offset = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!loop) {
                    float itemHeight = getItemHeight();
                    float top = -initPosition * itemHeight;
                    float bottom = (items.size() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float scrolled = totalScrollY / itemHeight;
        int first = (int) Math.floor(scrolled) - VISIBLE_ITEMS / 2 - 1;
        Paint.FontMetrics m = paint.getFontMetrics();
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = initPosition + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (i - scrolled) * itemHeight;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            paint.setColor(distance < 0.5f / VISIBLE_ITEMS * 2 ? 0xFF2A2A2A : 0xFFA8A8A8);
            paint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y - (m.ascent + m.descent) / 2, paint);
        }
    }
}
