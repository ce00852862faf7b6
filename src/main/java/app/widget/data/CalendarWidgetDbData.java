/*
 * Immutable record of an id, a theme and a style, with field-wise equality and a matching hash.
 */
package app.widget.data;

public final class CalendarWidgetDbData {

    public final int id;
    public final int theme;
    public final int style;

    public CalendarWidgetDbData(int id, int theme, int style) {
        this.id = id;
        this.theme = theme;
        this.style = style;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CalendarWidgetDbData)) return false;
        CalendarWidgetDbData that = (CalendarWidgetDbData) other;
        if (id != that.id) return false;
        if (theme != that.theme) return false;
        return style == that.style;
    }

    public int hashCode() {
        // For id 1, theme 0 and style 4 the hash is (1*31+0)*31+4 = 965. Because of the
        // multiplier, swapping theme and style values usually changes the hash.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        h = h * 31 + style;
        return h;
    }

    public String toString() {
        return "CalendarWidgetDbData(id=" + id +
                ", theme=" + theme +
                ", style=" + style + ")";
    }
}
