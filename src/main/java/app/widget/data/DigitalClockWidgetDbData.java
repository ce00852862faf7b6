/*
 * Immutable id and theme pair; two instances are equal exactly when both numbers match.
 */
package app.widget.data;

public final class DigitalClockWidgetDbData {

    public final int id;
    public final int theme;

    public DigitalClockWidgetDbData(int id, int theme) {
        this.id = id;
        this.theme = theme;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DigitalClockWidgetDbData)) return false;
        DigitalClockWidgetDbData that = (DigitalClockWidgetDbData) other;
        if (id != that.id) return false;
        return theme == that.theme;
    }

    public int hashCode() {
        // Id 5 with theme 1 gives 5*31+1 = 156. Equal objects always produce equal hashes, because
        // both methods use the same two fields.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        return h;
    }

    public String toString() {
        return "DigitalClockWidgetDbData(id=" + id +
                ", theme=" + theme + ")";
    }
}
