/*
 * Extends GregorianCalendar so that a Gregorian date from 12 February 1850 to the end of 2150 also
 * carries a lunar year, month, day and leap flag. computeFromSolar finds the date among
 * month-start dates built from the LunarData.lunarInfo row for its year. At the edges it falls
 * back to the previous year's row or moves forward to the next year's first month. fromCalendar,
 * add, roll and set all pass the resolved year, zero-based month and day into it, so the lunar
 * fields follow every change. toString and getGanzhiYear render the result with LunarData's
 * character tables.
 */
package app.lunar;

import app.ui.helpers.UiHelpersKt;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class LunarCalendar extends GregorianCalendar {
    public boolean leapMonth;
    /**
     * Element 0 of the lunarInfo row used for the lookup. A value of 0 means no leap month;
     * otherwise it is the month that repeats.
     */
    public int leapMonthHint;
    public int lunarDay;
    public int lunarMonth;
    /**
     * Despite its name, this holds the lunar year that computeFromSolar reaches. It is one below
     * the Gregorian year before the year's first listed start and one above after the 30-day
     * rollover; it stays 0 until a lookup succeeds.
     */
    public int solarYear;

    /**
     * Copies only the year, zero-based month, day, hour, minute and second (Calendar fields 1, 2,
     * 5, 11, 12 and 13), so the source's milliseconds are not carried; the lunar fields are reset
     * before computeFromSolar fills them.
     */
    public static LunarCalendar fromCalendar(Calendar calendar) {
        LunarCalendar result = new LunarCalendar(calendar.get(1), calendar.get(2), calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13));
        result.leapMonth = false;
        result.leapMonthHint = 0;
        result.computeFromSolar(result.get(1), result.get(2), result.get(5));
        return result;
    }

    /**
     * Expects Calendar's zero-based month. Dates before 12 February 1850 or after 2150 return
     * without touching any field, so earlier lunar values remain.
     */
    public final void computeFromSolar(int solarYear, int solarMonth, int solarDay) {
        int yearIndex;
        short[][] lunarInfo = LunarData.lunarInfo;
        if (solarYear < 1850) {
            return;
        }
        if (solarYear != 1850 || solarMonth >= 1) {
            if (solarYear != 1850 || solarMonth != 1 || solarDay >= 12) {
                if (solarYear <= 2150 && (solarYear != 2150 || solarMonth <= 11)) {
                    if (solarYear != 2150 || solarMonth != 11 || solarDay <= 31) {
                        // Packs the date as yyyymmdd with a one-based month, so numeric order
                        // matches date order; 5 March 2024 (solarMonth 2) gives 20240305.
                        int solarCode = (solarYear * 10000) + ((solarMonth + 1) * 100) + solarDay;
                        short[] current2 = lunarInfo[solarYear - 1850];
                        // Set before the lookup; the yearIndex 0 branch replaces it with the
                        // previous year's value.
                        this.leapMonthHint = current2[0];
                        if (solarYear < 1850 || solarYear > 2150) {
                            throw new IllegalArgumentException(UiHelpersKt.concatWithInt(solarYear, "Illegal solar year: "));
                        }
                        int[] solarCodes = new int[current2.length];
                        // Element 0 is copied as is, so it is the small leap hint and stays below
                        // every packed date. The other elements are month-start mmdd values placed
                        // in solarYear, except an element 1 above 999, which goes in the previous
                        // year; 1215 in year 2000 gives 19991215.
                        for (int i = 0; i < solarCodes.length; i++) {
                            if (i == 0) {
                                solarCodes[i] = lunarInfo[solarYear - 1850][i];
                            } else if (1 == i) {
                                if (lunarInfo[solarYear - 1850][i] > 999) {
                                    solarCodes[i] = ((solarYear - 1) * 10000) + lunarInfo[solarYear - 1850][i];
                                } else {
                                    solarCodes[i] = (solarYear * 10000) + lunarInfo[solarYear - 1850][i];
                                }
                            } else {
                                solarCodes[i] = (solarYear * 10000) + lunarInfo[solarYear - 1850][i];
                            }
                        }
                        if (solarCodes.length == 0) {
                            yearIndex = -1;
                        } else {
                            int yearIndex2 = solarCodes.length - 1;
                            // Because element 0 is tiny, this test together with the search below
                            // yields yearIndex 0 exactly when the date falls before element 1, the
                            // first listed start.
                            if (solarCode <= solarCodes[0]) {
                                yearIndex = 0;
                            } else if (solarCode >= solarCodes[yearIndex2]) {
                                yearIndex = yearIndex2;
                            } else {
                                // binary search for the last entry not after solarCode
                                int min = 0;
                                int max = yearIndex2;
                                // Keeps solarCodes[min] < solarCode < solarCodes[max]. With starts
                                // 20240110, 20240209 and 20240310 and solarCode 20240215, the
                                // search settles on the index of 20240209.
                                while (max - min > 1) {
                                    int mid = (max + min) / 2;
                                    if (solarCodes[mid] > solarCode) {
                                        max = mid;
                                    } else if (solarCodes[mid] < solarCode) {
                                        min = mid;
                                    } else {
                                        max = mid;
                                        break;
                                    }
                                }
                                yearIndex = solarCodes[max] == solarCode ? max : min;
                            }
                        }
                        if (-1 == yearIndex) {
                            throw new IllegalArgumentException(UiHelpersKt.concatWithInt(solarCode, "No lunarInfo found by solarCode: "));
                        }
                        // The date's offset from its month's start, taken from LunarData.diffCode;
                        // each branch below turns it into a one-based lunarDay.
                        int intersectSolarCode = Long.valueOf(LunarData.diffCode(solarCode, solarCodes[yearIndex])).intValue();
                        // The date comes before this year's first listed start, so it belongs to
                        // month 11 or 12 of the previous year's row.
                        if (yearIndex == 0) {
                            int thisYear = solarYear - 1;
                            short[] current3 = lunarInfo[thisYear - 1850];
                            this.leapMonthHint = current3[0];
                            int innerYearCode = current3[current3.length - 1];
                            // A last entry whose hundreds part is 13 means January of the next
                            // Gregorian year: 1305 becomes 0105 in thisYear + 1. Any other last
                            // entry is dated in thisYear.
                            int yearCode = ((innerYearCode / 100) == 13 ? thisYear + 1 : thisYear) * 10000;
                            int innerMonthCode = innerYearCode;
                            if ((innerYearCode / 100) == 13) {
                                innerMonthCode -= 1200;
                            }
                            yearCode += innerMonthCode;
                            int innerMonth = 12;
                            // If month 12 has not begun by this date, the second-last entry, dated
                            // in thisYear, starts month 11 instead.
                            if (yearCode > solarCode) {
                                yearCode = current3[current3.length - 2] + (thisYear * 10000);
                                innerMonth = 11;
                            }
                            int durationDays = Long.valueOf(LunarData.diffCode(solarCode, yearCode)).intValue();
                            if (durationDays < 0) {
                                throw new IllegalArgumentException(UiHelpersKt.concatWithInt(solarCode, "Wrong solarCode: "));
                            }
                            this.lunarDay = durationDays + 1;
                            this.solarYear = thisYear;
                            this.lunarMonth = innerMonth;
                            int i2 = this.leapMonthHint;
                            this.leapMonth = i2 != 0 && i2 == innerMonth;
                            return;
                        }
                        // At the last start, an offset of 30 or more days means that month is
                        // over. The date is then measured from element 1 of the next year's row
                        // and becomes a day of month 1 of solarYear + 1.
                        if (solarCodes.length == yearIndex + 1) {
                            if (intersectSolarCode >= 30) {
                                int thisYear2 = solarYear + 1;
                                int yearCode2 = (solarYear * 10000) + lunarInfo[solarYear - 1849][1];
                                int durationDays2 = Long.valueOf(LunarData.diffCode(solarCode, yearCode2)).intValue();
                                if (durationDays2 < 0) {
                                    throw new IllegalArgumentException(UiHelpersKt.concatWithInt(solarCode, "Wrong solarCode: "));
                                }
                                this.lunarDay = durationDays2 + 1;
                                this.solarYear = thisYear2;
                                this.lunarMonth = 1;
                                this.leapMonth = false;
                                return;
                            }
                        }
                        if (intersectSolarCode < 0) {
                            throw new IllegalArgumentException(UiHelpersKt.concatWithInt(solarCode, "Wrong solarCode: "));
                        }
                        this.lunarDay = intersectSolarCode + 1;
                        this.solarYear = solarYear;
                        int i3 = this.leapMonthHint;
                        // With a leap hint h, entries 1 to h are months 1 to h, entry h+1 repeats
                        // month h as the leap month, and later entries shift down by one. For h =
                        // 4, index 5 gives leap month 4 and index 6 gives month 5.
                        this.leapMonth = (i3 == 0 || i3 + 1 != yearIndex) ? false : true;
                        if (i3 == 0 || i3 >= yearIndex) {
                            this.lunarMonth = yearIndex;
                            return;
                        } else {
                            this.lunarMonth = yearIndex - 1;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Indexes stems by the lunar year's offset from 1804 modulo 10 and branches by the same offset
     * modulo 12; 2024 gives stems[0] and branches[4].
     */
    public final String getGanzhiYear() {
        return "" + LunarData.stems[(this.solarYear - 1804) % 10] + LunarData.branches[(this.solarYear - 1804) % 12] + "年";
    }

    @Override // java.util.Calendar
    public String toString() {
        // Rejects fields outside the ranges the tables cover, including a calendar whose lookup
        // never ran and still holds zeros.
        if (this.solarYear < 1850 || this.solarYear > 2150 || this.lunarMonth < 1 || this.lunarMonth > 12 || this.lunarDay < 1 || this.lunarDay > 30) {
            return String.format("Wrong lunar date: %d %d %d", Integer.valueOf(this.solarYear), Integer.valueOf(this.lunarMonth), Integer.valueOf(this.lunarDay));
        }
        // Spells the year digit by digit, so 2024 reads digits[2], digits[0], digits[2] and
        // digits[4]. It then adds the leap marker and the month and day names looked up by
        // one-based index.
        return "" + LunarData.digits[this.solarYear / 1000] + LunarData.digits[(this.solarYear % 1000) / 100] + LunarData.digits[(this.solarYear % 100) / 10] + LunarData.digits[this.solarYear % 10] + "年" + (this.leapMonth ? "闰" : "") + LunarData.monthChars[this.lunarMonth - 1] + "月" + LunarData.dayNames[this.lunarDay - 1];
    }

    @Override // java.util.GregorianCalendar
    public Object clone() {
        LunarCalendar calendar = (LunarCalendar) super.clone();
        calendar.solarYear = this.solarYear;
        calendar.lunarMonth = this.lunarMonth;
        calendar.lunarDay = this.lunarDay;
        calendar.leapMonthHint = this.leapMonthHint;
        calendar.leapMonth = this.leapMonth;
        return calendar;
    }

    @Override // java.util.Calendar
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LunarCalendar)) {
            return false;
        }
        // Calendar's own equality is checked first; the five lunar fields are then compared too,
        // and these are the same fields hashCode mixes in.
        if (!super.equals(obj)) {
            return false;
        }
        LunarCalendar that = (LunarCalendar) obj;
        if (this.solarYear != that.solarYear || this.lunarMonth != that.lunarMonth || this.lunarDay != that.lunarDay || this.leapMonthHint != that.leapMonthHint || this.leapMonth != that.leapMonth) {
            return false;
        }
        return true;
    }

    @Override // java.util.Calendar
    public int hashCode() {
        return (((((((((super.hashCode() * 31) + this.solarYear) * 31) + this.lunarMonth) * 31) + this.lunarDay) * 31) + this.leapMonthHint) * 31) + (this.leapMonth ? 1 : 0);
    }

    @Override // java.util.GregorianCalendar, java.util.Calendar
    public void add(int field, int amount) {
        // Lets GregorianCalendar move the date and then recomputes the lunar fields from the
        // resolved date; a result outside 1850 to 2150 leaves the old lunar values in place.
        super.add(field, amount);
        computeFromSolar(get(1), get(2), get(5));
    }

    @Override // java.util.GregorianCalendar, java.util.Calendar
    public void roll(int field, int amount) {
        // Needs the same recomputation as add, because rolling one field also changes the date.
        super.roll(field, amount);
        computeFromSolar(get(1), get(2), get(5));
    }

    @Override // java.util.Calendar
    public void set(int field, int year) {
        // The lunar date is read from a resolved copy, so this calendar's fields stay unresolved
        // until a sequence of sets is complete.
        super.set(field, year);
        Calendar resolved = (Calendar) super.clone();
        computeFromSolar(resolved.get(1), resolved.get(2), resolved.get(5));
    }

    /**
     * Takes a zero-based month, as every Calendar constructor does; fromCalendar is the path that
     * fills the lunar fields after construction.
     */
    public LunarCalendar(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        super(year, month, dayOfMonth, hourOfDay, minute, second);
    }
}
