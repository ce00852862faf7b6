package app.picker.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.picker.options.PopupBuilder;

/**
 * Stand-in for Android-PickerView's TimePickerView (renamed into this package, not on any registry):
 * a dimmed full-screen view with a panel at the bottom holding one wheel per enabled field (year,
 * month, day, hour, minute, second), set to now. The caller adds {@link #view} to the builder's
 * container and plays {@link #animation} on {@link #target}; the confirm button hands the chosen date
 * to the builder's callback, and confirm, cancel or a tap outside the panel remove the view again.
 */
public class PopupHolder {
    private static final List<String> BIG_MONTHS = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> LITTLE_MONTHS = Arrays.asList("4", "6", "9", "11");
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public final ViewGroup view;
    public final View target;
    public final Animation animation;
    public boolean attached;

    private final PopupBuilder builder;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] starts = {START_YEAR, 1, 1, 0, 0, 0};

    public PopupHolder(PopupBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        if (builder.container == null) {
            builder.container = (ViewGroup) activity.getWindow().getDecorView();
        }
        FrameLayout root = new FrameLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setFocusable(true);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> confirm());
        View gap = new View(activity);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Calendar now = Calendar.getInstance();
        int[] current = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        int[] ends = {END_YEAR, 12, 31, 23, 59, 59};
        boolean[] enabled = builder.enabledItems;
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(activity);
            wheel.setAdapter(new NumericWheelAdapter(starts[i], ends[i], false));
            wheel.setCurrentItem(current[i] - starts[i]);
            wheels[i] = wheel;
            int height = builder.limit > 0 ? (int) (wheel.getItemHeight() * builder.limit) : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (enabled != null && i < enabled.length && enabled[i]) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1f));
            }
        }
        WheelTime days = new WheelTime(wheels[1], wheels[2]);
        WheelTime.setReDay(days, current[0], current[1], 1, 31, BIG_MONTHS, LITTLE_MONTHS);
        wheels[2].setCurrentItem(current[2] - 1);
        wheels[0].setOnItemSelectedListener(index -> WheelTime.setReDay(days, selected(0), selected(1), 1, 31, BIG_MONTHS, LITTLE_MONTHS));
        wheels[1].setOnItemSelectedListener(index -> WheelTime.setReDay(days, selected(0), selected(1), 1, 31, BIG_MONTHS, LITTLE_MONTHS));
        panel.addView(row);

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        this.view = root;
        this.target = panel;
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(300);
        this.animation = slideIn;
    }

    private int selected(int field) {
        return starts[field] + wheels[field].getCurrentItem();
    }

    private void confirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selected(0), selected(1) - 1, selected(2), selected(3), selected(4), selected(5));
        if (builder.callback != null) {
            builder.callback.onDateSelected(calendar.getTime());
        }
        dismiss();
    }

    private void dismiss() {
        if (view.getParent() != null) {
            builder.container.removeView(view);
        }
        attached = false;
    }
}
