/*
 * Builds a one-line traditional calendar description for a single date. The stored CalendarDate
 * supplies stem-branch names, sound elements, weekday, festivals, solar terms and direction
 * lookups, all read from shared tables. The constructor's year, month and day feed only the
 * leading label. Pieces go into one StringBuilder in a fixed order, and isSameDate decides the
 * three feast checks that are worked out from dates.
 */
package app.ads;

import app.ui.helpers.UiHelpers;
import kotlin.jvm.functions.Function0;
import io.belvinor.android.box.ui.dialog.DatePickerDialogView;
import lunarcalendar.CalendarDate;
import lunarcalendar.Keys;
import lunarcalendar.LunarDate;
import lunartables.Tables;
import lunartables.WeekNames;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LunarDateDescriber implements Function0 {

    /**
     * Used only in the prefix that invoke puts before the description.
     */
    public final int year;
    public final int month;
    public final int day;
    public final CalendarDate lunarDate;

    public LunarDateDescriber(int year, int month, int day, CalendarDate lunarDate) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.lunarDate = lunarDate;
    }

    @Override
    public Object invoke() {
        int flag = DatePickerDialogView.ZERO;
        CalendarDate calendarDate = lunarDate;
        LunarDate solarDate = calendarDate.lunar;
        String solarTem = "";
        // Most table reads use the stored stem or branch value plus one as the index, while the
        // weekday name is read at weekIndex directly.
        StringBuilder append = new StringBuilder()
                .append(calendarDate)
                .append(" ")
                .append(calendarDate.ganYear())
                .append("(")
                .append(Tables.heavenlyStems[calendarDate.yearBranch + 1])
                .append(")年 ")
                .append(calendarDate.ganMonth())
                .append("(")
                .append(Tables.heavenlyStems[calendarDate.monthBranch + 1])
                .append(")月 ")
                .append(calendarDate.ganDay())
                .append("(")
                .append(Tables.heavenlyStems[calendarDate.dayBranch + 1])
                .append(")日 ")
                .append(Tables.earthlyBranches[calendarDate.hourBranch + 1])
                .append("(")
                .append(Tables.heavenlyStems[calendarDate.hourBranch + 1])
                .append(")时 纳音[")
                .append(Tables.nayin.get(calendarDate.ganYear()))
                .append(" ").append(Tables.nayin.get(calendarDate.ganMonth()))
                .append(" ").append(Tables.nayin.get(calendarDate.ganDay()))
                .append(" ")
                .append(Tables.nayin.get(Tables.monthStems[calendarDate.monthStem + 1] + Tables.earthlyBranches[calendarDate.hourBranch + 1]))
                .append("] 星期")
                .append(WeekNames.names[calendarDate.weekIndex]);

        ArrayList arrayList = new ArrayList();
        // The key joins the date's year and day fields with a dash, so year 12 and day 30 look up
        // "12-30"; a missing key adds nothing.
        String key = calendarDate.year + "-" + calendarDate.day;
        String s = Tables.festivals.get(key);
        if (s != null) {
            arrayList.add(s);
        }
        // Only year 12 or -12 with day 29 or later is checked, and the entry is added when the
        // next day has a different lunarYear.
        if (Math.abs(calendarDate.year) == 12 && calendarDate.day >= 29) {
            int year = calendarDate.lunarYear;
            CalendarDate calendarDate2 = new CalendarDate(solarDate.plusDays(1));
            if (year != calendarDate2.lunarYear) {
                arrayList.add(Keys.get("jr.chuXi"));
            }
        }
        Iterator iterator;
        // Festival entries go to the helper in list order, the table entry before the year-end
        // one.
        for (iterator = arrayList.iterator(); iterator.hasNext(); ) {
            String next = (String) iterator.next();
            androidx.compose.material3.OooO00o_2.OooOoo0(append, " (", next, ")");
        }
        ArrayList arrayList2 = new ArrayList();
        String key2 = calendarDate.year + "-" + calendarDate.day;
        // Uses the same year-day key as the festival lookup; a missing key adds nothing.
        List<String> list = Tables.solarTerms.get(key2);
        if (list != null) {
            arrayList2.addAll(list);
        }
        // This day counts as 寒食节 when it is the day before the qingMing term.
        if (isSameDate(calendarDate, calendarDate.solarTermDate(Keys.get("jq.qingMing")).plusDays(-1))) {
            arrayList2.add("寒食节");
        }
        LunarDate solarTemDate2 = calendarDate.solarTermDate(Keys.get("jq.liChun"));
        CalendarDate calendarDate3 = new CalendarDate(solarTemDate2);
        int week1 = calendarDate3.dayStem;
        // 40 days plus the distance to the next day with stem index 4
        int addDate2 = 4 - week1;
        int i = 0;
        // Example: a liChun day stem of 6 gives 4 - 6 = -2, so 14 - 6 = 8 is used and the check
        // falls 48 days after liChun.
        if (addDate2 < 0) {
            addDate2 = 14 - week1;
        }
        addDate2 += 40;
        if (isSameDate(calendarDate, solarTemDate2.plusDays(addDate2))) {
            arrayList2.add("春社");
        }
        // Same offset rule for liQiu; a day stem of 4 gives 0, so exactly 40 days.
        LunarDate solarTermDate3 = calendarDate.solarTermDate(Keys.get("jq.liQiu"));
        CalendarDate calendarDate5 = new CalendarDate(solarTermDate3);
        int addDate3 = calendarDate5.dayStem;
        int i2 = 4 - addDate3;
        if (i2 < 0) {
            i2 = 14 - addDate3;
        }
        i2 += 40;
        if (isSameDate(calendarDate, solarTermDate3.plusDays(i2))) {
            arrayList2.add("秋社");
        }
        for (iterator = arrayList2.iterator(); iterator.hasNext(); ) {
            String next2 = (String) iterator.next();
            androidx.compose.material3.OooO00o_2.OooOoo0(append, " (", next2, ")");
        }
        String festivals = calendarDate.festivals();
        if (festivals.length() > 0) {
            androidx.compose.material3.OooO00o_2.OooOoo0(append, " [", festivals, "]");
        }
        // Each deity direction appends a table value at dayStem + 1 and then its godPositionMap
        // description in parentheses; the clash part indexes chongSymbols and dayZhi without the
        // offset.
        append.append(" ")
                .append(Tables.starPalaceNames.get(calendarDate.hourGan()))
                .append("方").append(Tables.starPalaceDirections.get(Tables.starPalaceNames.get(calendarDate.hourGan()))).append(" 星宿[").append(calendarDate.hourGan()).append(Tables.hourZodiac.get(calendarDate.hourGan())).append(Tables.hourPalace.get(calendarDate.hourGan())).append("](").append(Tables.hourStarMap.get(calendarDate.hourGan())).append(") 彭祖百忌[").append(Tables.luckyPositionA[calendarDate.dayStem + 1]).append(" ").append(Tables.luckyPositionB[calendarDate.dayBranch + 1]).append("] 喜神方位[").append(Tables.godPositionJoy[calendarDate.dayStem + 1]).append("](").append(Tables.godPositionMap.get(Tables.godPositionJoy[calendarDate.dayStem + 1])).append(") 阳贵神方位[").append(Tables.godPositionYang[calendarDate.dayStem + 1]).append("](").append(Tables.godPositionMap.get(Tables.godPositionYang[calendarDate.dayStem + 1])).append(") 阴贵神方位[").append(Tables.godPositionFu[calendarDate.dayStem + 1]).append("](").append(Tables.godPositionMap.get(Tables.godPositionFu[calendarDate.dayStem + 1])).append(") 福神方位[").append(Tables.godPositionCai[calendarDate.dayStem + 1]).append("](").append(Tables.godPositionMap.get(Tables.godPositionCai[calendarDate.dayStem + 1])).append(") 财神方位[").append(Tables.godPositionChong[calendarDate.dayStem + 1]).append("](").append(Tables.godPositionMap.get(Tables.godPositionChong[calendarDate.dayStem + 1])).append(") 冲[").append("(").append(Tables.chongSymbols[calendarDate.dayStem]).append(Tables.dayZhi[calendarDate.dayBranch]).append(")");
        // stem at the same index as the clashing branch, empty if none matches
        String str2 = Tables.dayZhi[calendarDate.dayBranch];
        // i is the counter set to 0 earlier, and the scan reads indices 0 to 12, so both tables
        // need at least 13 entries.
        while (true) {
            if (i >= 13) break;
            String dstr2 = Tables.earthlyBranches[i];
            if (dstr2.equals(str2)) {
                solarTem = Tables.heavenlyStems[i];
                break;
            }
            i++;
        }
        // The 煞 value is looked up by the branch name at dayBranch + 1.
        String result = UiHelpers.appendAndBuild(append.append(solarTem).append("] 煞["),
                Tables.shenShaMap.get(Tables.earthlyBranches[calendarDate.dayBranch + 1]), "]");
        // The constructor's year, month and day with the 阴历 label start the text, followed by " ||
        // " and the description.
        return androidx.appcompat.view.menu.OooO00o_2.OooOOo(year, month, "阴历", "-", "-").append(day).append(" ||").append(" ").append(result).toString();
    }

    /**
     * Dates match when their year, month and day stem-branch strings are equal; Objects.equals
     * also counts two nulls as equal.
     */
    private static boolean isSameDate(CalendarDate date, LunarDate other) {
        CalendarDate target = new CalendarDate(other);
        return Objects.equals(date.ganYear(), target.ganYear())
                && Objects.equals(date.ganMonth(), target.ganMonth())
                && Objects.equals(date.ganDay(), target.ganDay());
    }
}
