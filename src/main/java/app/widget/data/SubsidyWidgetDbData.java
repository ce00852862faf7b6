/*
 * Immutable id and theme pair, with equality and hashing defined over both fields.
 */
package app.widget.data;

public final class SubsidyWidgetDbData {

    public final int id;
    public final int theme;

    public SubsidyWidgetDbData(int id, int theme) {
        this.id = id;
        this.theme = theme;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubsidyWidgetDbData)) return false;
        SubsidyWidgetDbData that = (SubsidyWidgetDbData) other;
        if (id != that.id) return false;
        return theme == that.theme;
    }

    public int hashCode() {
        // Id 4 with theme 4 hashes to 4*31+4 = 128. Int overflow for large ids wraps rather than
        // failing.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        return h;
    }

    public String toString() {
        return "SubsidyWidgetDbData(id=" + id +
                ", theme=" + theme + ")";
    }
}
