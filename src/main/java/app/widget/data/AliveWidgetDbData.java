/*
 * Immutable id and theme pair with value equality and a hash that agrees with it.
 */
package app.widget.data;

public final class AliveWidgetDbData {

    public final int id;
    public final int theme;

    public AliveWidgetDbData(int id, int theme) {
        this.id = id;
        this.theme = theme;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // A null or foreign-typed argument fails the instanceof check and yields false.
        if (!(other instanceof AliveWidgetDbData)) return false;
        AliveWidgetDbData that = (AliveWidgetDbData) other;
        if (id != that.id) return false;
        return theme == that.theme;
    }

    public int hashCode() {
        // Integer.hashCode returns id itself, so id 2 and theme 3 hash to 2*31+3 = 65. Large
        // values wrap silently in int arithmetic.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        return h;
    }

    public String toString() {
        return "AliveWidgetDbData(id=" + id +
                ", theme=" + theme + ")";
    }
}
