package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's WheelTime (not on any registry): the month and day wheels of a
 * date picker with its allowed range (startYear/startMonth/startDay to endYear/endMonth/endDay).
 * The year wheel's listener (app.explore3.BillingContext) rebuilds the month wheel and calls
 * setReDay for the day wheel.
 */
public class WheelTime {
    public final WheelView wvMonth;
    public final WheelView wvDay;
    public int startYear;
    public int endYear;
    public int startMonth = 1;
    public int endMonth = 12;
    public int startDay = 1;
    public int endDay = 31;
    public int currentYear;

    public WheelTime(WheelView wvMonth, WheelView wvDay) {
        this.wvMonth = wvMonth;
        this.wvDay = wvDay;
    }

    /**
     * Sets the day wheel to startD..endD, cut to the length of the month: 31 days for a month in
     * bigMonths, 30 for one in littleMonths (month numbers as strings), else February (29 in a leap
     * year). The selected day keeps its position, clamped to the last day.
     */
    public static void setReDay(WheelTime wheelTime, int year, int month, int startD, int endD,
                                List<String> bigMonths, List<String> littleMonths) {
        WheelView wvDay = wheelTime.wvDay;
        int currentItem = wvDay.getCurrentItem();
        String key = String.valueOf(month);
        int monthDays;
        if (bigMonths != null && bigMonths.contains(key)) {
            monthDays = 31;
        } else if (littleMonths != null && littleMonths.contains(key)) {
            monthDays = 30;
        } else {
            boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
            monthDays = leap ? 29 : 28;
        }
        wvDay.setAdapter(new NumericWheelAdapter(startD, Math.min(endD, monthDays), false));
        int last = wvDay.getAdapter().getItemsCount() - 1;
        if (currentItem > last) {
            wvDay.setCurrentItem(last);
        }
    }
}
