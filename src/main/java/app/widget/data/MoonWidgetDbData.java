/*
 * Immutable pair of an id and a show-calendar flag, with equality and hashing over both.
 */
package app.widget.data;

public final class MoonWidgetDbData {

    public final int id;
    public final boolean showCalendar;

    public MoonWidgetDbData(int id, boolean showCalendar) {
        this.id = id;
        this.showCalendar = showCalendar;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoonWidgetDbData)) return false;
        MoonWidgetDbData that = (MoonWidgetDbData) other;
        if (id != that.id) return false;
        return showCalendar == that.showCalendar;
    }

    public int hashCode() {
        int h = Integer.hashCode(id);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so id 1 with true hashes to
        // 31+1231 = 1262, and with false to 1268.
        h = h * 31 + Boolean.hashCode(showCalendar);
        return h;
    }

    public String toString() {
        return "MoonWidgetDbData(id=" + id +
                ", showCalendar=" + showCalendar + ")";
    }
}
